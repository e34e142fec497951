/*
 * Remounts the filesystem that holds a given path with an extra mount option, such as rw, through
 * a root shell. remountWith normalizes the path and walks up to its nearest mount point using
 * entries that readMounts parses from /proc/mounts. findMount then picks that entry. If the option
 * is missing, one Command carrying four alternative mount invocations is run. The mount table is
 * then read again, so success is judged by the kernel's table rather than by the command's exit
 * code.
 */
package com.brivivan.android.pc.components.rootmanager.utils;

import com.brivivan.android.pc.components.rootmanager.container.Command;
import com.brivivan.android.pc.components.rootmanager.container.Mount;
import com.brivivan.android.pc.components.rootmanager.container.Shell;
import com.brivivan.android.pc.components.rootmanager.exception.PermissionException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class Remounter
{
  private static final String MOUNTS_PATH = "/proc/mounts";

  /**
   * Returns true only if, after any remount attempt, the option appears among the options of the
   * mount covering folder. Returns false when the mount table can't be read or is empty. The
   * option is compared lowercased, so "RW" is looked up as "rw".
   */
  public static boolean remountWith(String folder, String option)
  {
    boolean result;

    // A trailing slash is dropped so the path can equal a mount-point string: "/system/" becomes
    // "/system", while "/" is kept as is.
    if (folder.endsWith("/"))
    {
      if (!folder.equals("/")) {
        folder = folder.substring(0, folder.lastIndexOf("/"));
      }
    }

    List<Mount> lst = readMounts();
    if ((lst != null) && (!lst.isEmpty()))
    {
      boolean found = false;

      // walk up the path until it matches a mount point
      while (!found) {
        for (Mount mount : lst) {
          if (folder.equals(mount.getMountPoint().toString())) {
            found = true;
            break;
          }
        }

        if (!found) {
          File file = new File(folder);

          // Example: "/system/app/x" is tried, then "/system/app", then "/system", stopping at the
          // first string equal to a mount point.
          folder = file.getParent().toString();
        }
      }
      // The table is read again here, and findMount matches by File equality rather than by the
      // string comparison above.
      Mount mount = findMount(folder);

      if (!mount.getOptions().contains(option.toLowerCase()))
      {
        // The four lines are written together, one per shell line, so each variant of the mount
        // invocation is given to the shell in turn, busybox first and the full toolbox path last.
        Command cmd = new Command("busybox mount -o remount," + option.toLowerCase() + " " + mount.getDevice().getAbsolutePath() + " " + mount.getMountPoint().getAbsolutePath(), "toolbox mount -o remount," + option.toLowerCase() + " " + mount.getDevice().getAbsolutePath() + " " + mount.getMountPoint().getAbsolutePath(), "mount -o remount," + option.toLowerCase() + " " + mount.getDevice().getAbsolutePath() + " " + mount.getMountPoint().getAbsolutePath(), "/system/bin/toolbox mount -o remount," + option.toLowerCase() + " " + mount.getDevice().getAbsolutePath() + " " + mount.getMountPoint().getAbsolutePath())
        {
          @Override
          public final void onOutput(String output)
          {
          }

          @Override
          public final void onFinished() {
          }
        };
        try
        {
          // Any failure to start the shell or to wait is printed and swallowed; the check below
          // decides the result either way.
          Shell.startShell().addCommand(cmd).waitForFinish();
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        } catch (TimeoutException e) {
          e.printStackTrace();
        } catch (PermissionException e) {
          e.printStackTrace();
        }
      }

      // A third fresh read of the mount table shows whether the remount took effect.
      result = findMount(folder).getOptions().contains(option.toLowerCase());
    }
    else
    {
      result = false;
    }
    return result;
  }

  /**
   * Returns null when the table can't be read or is empty; otherwise it returns the first entry
   * whose mount point equals the path as a File.
   */
  private static Mount findMount(String folder) {
    List<Mount> lst = readMounts();
    if ((lst != null) && (!lst.isEmpty()))
    {
      File file = new File(folder);

      // keeps scanning the list until a mount at this point is found
      while (true)
      {
        for (Mount mount : lst)
        {
          if (mount.getMountPoint().equals(file))
          {
            return mount;
          }
        }
      }
    }

    return null;
  }

  /**
   * Parses /proc/mounts line by line, splitting on single spaces into device, mount point, type
   * and options; fields after the fourth are ignored. Returns null if the file can't be opened,
   * and on a read error returns the entries parsed so far.
   */
  private static List<Mount> readMounts()
  {
    LineNumberReader lnr = null;
    try {
      lnr = new LineNumberReader(new FileReader("/proc/mounts"));
    } catch (FileNotFoundException e1) {
      e1.printStackTrace();
      return null;
    }

    ArrayList<Mount> result = new ArrayList<>();
    String line = null;
      try
      {
        while ((line = lnr.readLine()) != null) {
          String[] parts = line.split(" ");
          // Example: "/dev/block/sda1 /system ext4 ro,seclabel 0 0" gives device /dev/block/sda1,
          // mount point /system, type ext4 and options {ro, seclabel}.
          result.add(new Mount(new File(parts[0]), new File(parts[1]), parts[2], parts[3]));
        }
        lnr.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }

        return result;
  }
}
