#!/usr/bin/env python3
"""Finds the files that don't compile yet: compiles, adds each file with an error to the compiler
excludes, and repeats until the build is green. `green.py NAME` works on a private copy of the pom
(.pom-NAME.xml, building in target-NAME) and prints what it had to exclude; `green.py --write`
puts the excludes into pom.xml itself; `green.py --errors NAME PREFIX...` compiles every file once
and prints the errors in the files under the given source folders."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
write = sys.argv[1] == '--write'
errors = sys.argv[1] == '--errors'
if errors:
    del sys.argv[1]
name = 'main' if write else sys.argv[1]
pom = open('pom.xml').read()
m = re.search(r'(<excludes>\n)(.*?)(\s*</excludes>)', pom, re.S)
fixed = [l for l in m.group(2).splitlines() if '<!--' in l or 'R*.java' in l or 'R.2.java' in l]
excl, texcl = set(), set()
err = re.compile(r'\[ERROR\] (?:/[^ ]*?)/(?:src/main/java|stubs/java|src/test/java|generated-sources/r)/([^ :]+\.java)')
while True:
    lines = fixed + ['            <exclude>%s</exclude>' % e.replace('$', '?') for e in sorted(excl)]
    p = pom[:m.start(2)] + '\n'.join(lines) + pom[m.end(2):]
    p = re.sub(r'<testExcludes>.*?</testExcludes>', '', p)
    if texcl:
        p = p.replace('<configuration><fork>true</fork>', '<configuration><testExcludes>%s</testExcludes><fork>true</fork>' % ''.join('<testExclude>%s</testExclude>' % e.replace('$', '?') for e in sorted(texcl)), 1)
    f = 'pom.xml' if write else '.pom-%s.xml' % name
    open(f, 'w').write(p)
    args = ['mvn', '-q', '-o', '-f', f, 'test-compile']
    if not write:
        args.append('-Dbuild.dir=%s/target-%s' % (root, name))
    out = subprocess.run(args, capture_output=True, text=True).stdout
    out = out.replace('\x1b[1;31m', '').replace('\x1b[m', '')
    bad = set()
    if errors:
        ls = out.splitlines()
        for i, line in enumerate(ls):
            mm = err.search(line)
            if mm and any(mm.group(1).startswith(x) for x in sys.argv[2:]):
                print('\n'.join(ls[i:i + 3]).replace(root + '/', ''))
        sys.exit(0)
    for line in out.splitlines():
        mm = err.search(line)
        if mm:
            bad.add((mm.group(1), '/src/test/java/' in line))
    if not bad:
        if 'BUILD FAILURE' in out or '[ERROR]' in out:
            print(out[-3000:]); sys.exit(1)
        break
    for f_, test in bad:
        (texcl if test else excl).add(f_)
    print('round: %d more excluded (%d in all)' % (len(bad), len(excl) + len(texcl)), file=sys.stderr)
prefixes = sys.argv[2:]
for e in sorted(excl | texcl):
    if not prefixes or any(e.startswith(x) for x in prefixes):
        print(e)
