/*
 * Stand-in for libapkpatch.so, the native library that the app loads (MyApplication,
 * System.loadLibrary("apkpatch")) to turn an installed APK plus a downloaded incremental patch
 * into the new APK. It applies bsdiff patches (the "BSDIFF40" layout of bsdiff 4.x):
 *
 *   0   8  "BSDIFF40"
 *   8   8  length of the control block (offtin encoding)
 *   16  8  length of the diff block
 *   24  8  size of the new file
 *   32  ..  control block, diff block, extra block
 *
 * Each block is either bzip2-compressed (starts with "BZh", as bsdiff writes it; decompressed
 * through libbz2, loaded with dlopen) or stored as is. The control block holds triples
 * (add length, copy length, seek) of offtin numbers.
 *
 * JNI: com.brivivan.android.pc.components.apkupdate.PatchThread.applyPatch(old, new, patch)
 * returns 0 on success, a negative number on failure.
 */
#include <jni.h>
#include <dlfcn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef int (*bz_decompress_fn)(char *dest, unsigned int *destLen, char *source,
                                unsigned int sourceLen, int small, int verbosity);

static long long offtin(const unsigned char *buf) {
    long long y = buf[7] & 0x7F;
    int i;
    for (i = 6; i >= 0; i--) {
        y = y * 256 + buf[i];
    }
    if (buf[7] & 0x80) y = -y;
    return y;
}

static unsigned char *read_file(const char *path, long long *len) {
    FILE *f = fopen(path, "rb");
    unsigned char *data;
    long size;
    if (!f) return NULL;
    if (fseek(f, 0, SEEK_END) != 0) { fclose(f); return NULL; }
    size = ftell(f);
    if (size < 0 || fseek(f, 0, SEEK_SET) != 0) { fclose(f); return NULL; }
    data = (unsigned char *) malloc(size + 1);
    if (!data) { fclose(f); return NULL; }
    if (size > 0 && fread(data, 1, size, f) != (size_t) size) { free(data); fclose(f); return NULL; }
    fclose(f);
    *len = size;
    return data;
}

static bz_decompress_fn load_bz2(void) {
    static bz_decompress_fn fn = NULL;
    const char *names[] = {"libbz2.so.1.0", "libbz2.so.1", "libbz2.so", NULL};
    int i;
    if (fn) return fn;
    for (i = 0; names[i]; i++) {
        void *h = dlopen(names[i], RTLD_NOW);
        if (h) {
            fn = (bz_decompress_fn) dlsym(h, "BZ2_bzBuffToBuffDecompress");
            if (fn) return fn;
        }
    }
    return NULL;
}

/* Returns a malloc'd copy of the block, decompressed when it is a bzip2 stream. */
static unsigned char *open_block(const unsigned char *src, long long len, long long *outLen) {
    unsigned char *out;
    if (len >= 3 && src[0] == 'B' && src[1] == 'Z' && src[2] == 'h') {
        bz_decompress_fn bz = load_bz2();
        unsigned int cap = (unsigned int) (len * 8 + 1024);
        if (!bz) return NULL;
        for (;;) {
            unsigned int destLen = cap;
            int rc;
            out = (unsigned char *) malloc(cap);
            if (!out) return NULL;
            rc = bz((char *) out, &destLen, (char *) src, (unsigned int) len, 0, 0);
            if (rc == 0) { *outLen = destLen; return out; }
            free(out);
            if (rc != -8 /* BZ_OUTBUFF_FULL */ || cap > (1u << 30)) return NULL;
            cap *= 2;
        }
    }
    out = (unsigned char *) malloc(len > 0 ? len : 1);
    if (!out) return NULL;
    if (len > 0) memcpy(out, src, len);
    *outLen = len;
    return out;
}

static int apply_patch(const char *oldPath, const char *newPath, const char *patchPath) {
    long long oldLen = 0, patchLen = 0, ctrlLen, diffLen, newSize, extraLen;
    long long ctrlN = 0, diffN = 0, extraN = 0, ctrlPos = 0, diffPos = 0, extraPos = 0;
    long long oldPos = 0, newPos = 0, i;
    unsigned char *oldData = NULL, *patch = NULL, *ctrl = NULL, *diff = NULL, *extra = NULL;
    unsigned char *newData = NULL;
    FILE *out;
    int rc = -1;

    patch = read_file(patchPath, &patchLen);
    if (!patch) return -2;
    if (patchLen < 32 || memcmp(patch, "BSDIFF40", 8) != 0) { rc = -3; goto done; }
    ctrlLen = offtin(patch + 8);
    diffLen = offtin(patch + 16);
    newSize = offtin(patch + 24);
    if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patchLen) {
        rc = -3; goto done;
    }
    extraLen = patchLen - 32 - ctrlLen - diffLen;
    ctrl = open_block(patch + 32, ctrlLen, &ctrlN);
    diff = open_block(patch + 32 + ctrlLen, diffLen, &diffN);
    extra = open_block(patch + 32 + ctrlLen + diffLen, extraLen, &extraN);
    if (!ctrl || !diff || !extra) { rc = -4; goto done; }

    oldData = read_file(oldPath, &oldLen);
    if (!oldData) { rc = -5; goto done; }
    newData = (unsigned char *) malloc(newSize > 0 ? newSize : 1);
    if (!newData) { rc = -6; goto done; }

    while (newPos < newSize) {
        long long add, copy, seek;
        if (ctrlPos + 24 > ctrlN) { rc = -7; goto done; }
        add = offtin(ctrl + ctrlPos);
        copy = offtin(ctrl + ctrlPos + 8);
        seek = offtin(ctrl + ctrlPos + 16);
        ctrlPos += 24;
        if (add < 0 || copy < 0 || newPos + add > newSize || diffPos + add > diffN) { rc = -7; goto done; }
        for (i = 0; i < add; i++) {
            unsigned char b = diff[diffPos + i];
            if (oldPos + i >= 0 && oldPos + i < oldLen) b = (unsigned char) (b + oldData[oldPos + i]);
            newData[newPos + i] = b;
        }
        diffPos += add;
        newPos += add;
        oldPos += add;
        if (newPos + copy > newSize || extraPos + copy > extraN) { rc = -7; goto done; }
        if (copy > 0) memcpy(newData + newPos, extra + extraPos, copy);
        extraPos += copy;
        newPos += copy;
        oldPos += seek;
    }

    out = fopen(newPath, "wb");
    if (!out) { rc = -8; goto done; }
    if (newSize > 0 && fwrite(newData, 1, newSize, out) != (size_t) newSize) {
        fclose(out); remove(newPath); rc = -8; goto done;
    }
    if (fclose(out) != 0) { remove(newPath); rc = -8; goto done; }
    rc = 0;

done:
    free(patch); free(ctrl); free(diff); free(extra); free(oldData); free(newData);
    return rc;
}

JNIEXPORT jint JNICALL
Java_com_brivivan_android_pc_components_apkupdate_PatchThread_applyPatch(JNIEnv *env, jclass cls,
        jstring oldPath, jstring newPath, jstring patchPath) {
    const char *o, *n, *p;
    jint rc;
    (void) cls;
    if (!oldPath || !newPath || !patchPath) return -1;
    o = (*env)->GetStringUTFChars(env, oldPath, NULL);
    n = (*env)->GetStringUTFChars(env, newPath, NULL);
    p = (*env)->GetStringUTFChars(env, patchPath, NULL);
    rc = (o && n && p) ? apply_patch(o, n, p) : -1;
    if (o) (*env)->ReleaseStringUTFChars(env, oldPath, o);
    if (n) (*env)->ReleaseStringUTFChars(env, newPath, n);
    if (p) (*env)->ReleaseStringUTFChars(env, patchPath, p);
    return rc;
}
