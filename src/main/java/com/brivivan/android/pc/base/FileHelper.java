/*
 * File utilities for copying a file through a stream copy, comparing a path's size (summed
 * recursively for directories) with an expected value, checking existence, renaming, deleting
 * recursively and extracting zip archives. Failures are caught, not thrown: they show up as a
 * false return or only as a printed stack trace, so callers must check the boolean results.
 */
package com.brivivan.android.pc.base;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileHelper
{
  @javax.inject.Inject
  public FileHelper() {
  }

  /**
   * Copies only when both paths are non-empty and the source exists; otherwise it returns false
   * without touching the destination. The source file's length is passed to copyStream as the byte
   * limit.
   */
  private static boolean copyFile(String srcPath, String destPath)
  {
    boolean result = false;
    InputStream in = null;
    OutputStream out = null;
    if ((!(TextUtils.isEmpty(srcPath))) && (!(TextUtils.isEmpty(destPath))) && (new File(srcPath).exists())) try {
      in = new FileInputStream(srcPath);
      out = new FileOutputStream(destPath);
      // This return passes through the finally block, so both streams are closed before the result
      // reaches the caller.
      return copyStream(in, out, new File(srcPath).length());
    } catch (Exception e) {
      e.printStackTrace();
      try {
        if (in != null) {
          in.close();
        }
        if (out != null) out.close(); 
      } catch (Exception e2)
      {
      }
      return result;
    }
    finally
    {
      try
      {
        if (in != null) {
          in.close();
        }
        if (out != null) {
          out.close();
        }
      } catch (Exception e2) {
      }
    }
    return result;
  }

  /**
   * A negative len means the length is unknown, so available() supplies the estimate. The method
   * returns true whenever the loop ends without an exception, even if fewer than len bytes
   * arrived.
   */
  private static boolean copyStream(InputStream in, OutputStream out, long len)
  {
    try {
      if (len < 0L) {
        len = in.available();
      }

      if (len >= 0L) {
        byte[] buffer = new byte[102400];
        int totalLen = 0;
        int readLen;
        // stops at end of stream or once len bytes have been written
        while ((readLen = in.read(buffer)) > 0 && len > totalLen) {
          out.write(buffer, 0, readLen);
          totalLen += readLen;
        }
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Compares a file's length, or for a directory the summed length of every file beneath it,
   * against size; an empty path or a missing file yields false. Example: a directory with files of
   * 100 and 250 bytes plus a subdirectory holding one 50-byte file matches size 400.
   */
  public final boolean isSameSize(String destPath, long size)
  {
    if (TextUtils.isEmpty(destPath)) {
      return false;
    }

    File file = new File(destPath);

    if (!(file.exists())) {
      return false;
    }

    if (file.isDirectory()) {
      if (calculateSize(file) == size) {
        return true;
      }
      return false;
    }

    return file.length() == size;
  }

  /**
   * listFiles returns null for a directory that cannot be read; such a directory counts as empty.
   */
  private long calculateSize(File file)
  {
    long length = 0L;
    File[] files = file.listFiles();
    if (files == null) {
      return length;
    }
    int i = 0;
    while (i < files.length) {
      // Subdirectories are recursed into so nested files count; directory entries add nothing of
      // their own.
      if (files[i].isDirectory())
        length += calculateSize(files[i]);
      else
        length += files[i].length();
      ++i;
    }

    return length;
  }

  public static boolean fileExists(String srcPath)
  {
    return ((!(TextUtils.isEmpty(srcPath))) && (new File(srcPath).exists()));
  }

  /**
   * Returns false for an empty or missing source; otherwise it returns whatever renameTo reports.
   */
  private static boolean renameFile(String srcPath, String destPath)
  {
    boolean result = false;
    if (fileExists(srcPath)) {
      File f1 = new File(srcPath);
      File f2 = new File(destPath);
      result = f1.renameTo(f2);
    }
    return result;
  }
  /**
   * Children are deleted depth-first before their directory, because a directory can only be
   * deleted once it is empty. A path that is neither a file nor a directory, such as a missing
   * one, is left alone, and individual delete failures are ignored.
   */
  public final void deleteRecursive(String path) {
    try {
      File file = new File(path);
      if (file.isFile()) {
        file.delete();
      } else {
        if (!(file.isDirectory()))
          return;
        // A null listing, which happens for an unreadable directory, leads straight to deleting
        // the directory itself.
        File[] subs = file.listFiles();
        if ((subs == null) || (subs.length == 0)) {
          file.delete();
        } else {
          for (int i = 0; i < subs.length; ++i)
            deleteRecursive(subs[i].getPath());
          file.delete();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Extracts every entry of the archive under dir and returns false on any IOException. Entries
   * written before a failure stay on disk.
   */
  public static boolean unzip(String zippath, String dir)
  {
    boolean result = true;
    try {
      ZipFile zip = new ZipFile(zippath);
      String basePath = new File(dir).getCanonicalPath();
      Enumeration en = zip.entries();
      while (en.hasMoreElements()) {
        ZipEntry entry = (ZipEntry)en.nextElement();
        File file = new File(dir, entry.getName());
        String filePath = file.getCanonicalPath();
        // Canonical paths resolve .. segments and links, so an entry named ../x resolves outside
        // basePath and stops the extraction. Appending the separator keeps a sibling such as
        // /data/outx from passing as a child of /data/out.
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
          zip.close();
          throw new IOException("Zip entry outside target directory: " + entry.getName());
        }
        // Parents are created first because FileOutputStream fails when the containing directory
        // is missing.
        file.getParentFile().mkdirs();

        if (!(entry.isDirectory())) {
          BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
          byte[] buf = new byte[1024];
          FileOutputStream fos = new FileOutputStream(file);
          BufferedOutputStream bos = new BufferedOutputStream(fos, 1024);

          int readLen = 0;
          while ((readLen = is.read(buf, 0, 1024)) != -1) {
            bos.write(buf, 0, readLen);
          }
          bos.flush();
          bos.close();
          is.close();
        }
      }

      zip.close();
    } catch (IOException e) {
      e.printStackTrace();
      result = false;
    }
    return result;
  }
}
