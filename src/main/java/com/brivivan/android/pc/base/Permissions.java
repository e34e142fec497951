/*
 * Immutable set of owner, group and other read/write/execute flags, built either from a
 * ten-character ls-style line or with the default of owner read-write only. toNumericMode turns it
 * into an octal mode string. toSymbolicString instead describes a real File as this process sees
 * it.
 */
package com.brivivan.android.pc.base;

import java.io.File;
import java.io.Serializable;

public final class Permissions
  implements Serializable
{
  private static final long serialVersionUID = 2682238088276963741L;
  public final boolean ownerRead;
  public final boolean ownerWrite;
  public final boolean ownerExec;
  public final boolean groupRead;
  public final boolean groupWrite;
  public final boolean groupExec;
  public final boolean otherRead;
  public final boolean otherWrite;
  public final boolean otherExec;

  /**
   * Character 0, the file type, is not checked; characters 1 to 9 are read as three rwx triplets,
   * and any other letter in a slot counts as unset. Example: "-rw-r--r--" gives owner read and
   * write, group read and other read.
   */
  private Permissions(String permissionLine)
  {
    if (permissionLine.length() != 10) {
      throw new IllegalArgumentException("Bad permission line");
    }

    this.ownerRead = (permissionLine.charAt(1) == 'r');
    this.ownerWrite = (permissionLine.charAt(2) == 'w');
    this.ownerExec = (permissionLine.charAt(3) == 'x');

    this.groupRead = (permissionLine.charAt(4) == 'r');
    this.groupWrite = (permissionLine.charAt(5) == 'w');
    this.groupExec = (permissionLine.charAt(6) == 'x');

    this.otherRead = (permissionLine.charAt(7) == 'r');
    this.otherWrite = (permissionLine.charAt(8) == 'w');
    this.otherExec = (permissionLine.charAt(9) == 'x');
  }

  /**
   * Equivalent to "-rw-------", which toNumericMode renders as "600".
   */
  public Permissions() {
    this.ownerRead = true;
    this.ownerWrite = true;
    this.ownerExec = false;

    this.groupRead = false;
    this.groupWrite = false;
    this.groupExec = false;

    this.otherRead = false;
    this.otherWrite = false;
    this.otherExec = false;
  }

  /**
   * Each class adds 4 for read, 2 for write and 1 for execute, and the three digits are
   * concatenated: owner rw, group r and other r give 6, 4, 4 and the string "644". No digit
   * exceeds 7, so the byte casts cannot overflow.
   */
  public static String toNumericMode(Permissions permission) {
    byte ownerInt = 0;
    byte groupInt = 0;
    byte otherInt = 0;

    if (permission.ownerRead) {
      ownerInt = (byte)(ownerInt + 4);
    }
    if (permission.ownerWrite) {
      ownerInt = (byte)(ownerInt + 2);
    }
    if (permission.ownerExec) {
      ownerInt = (byte)(ownerInt + 1);
    }

    if (permission.groupRead) {
      groupInt = (byte)(groupInt + 4);
    }
    if (permission.groupWrite) {
      groupInt = (byte)(groupInt + 2);
    }
    if (permission.groupExec) {
      groupInt = (byte)(groupInt + 1);
    }

    if (permission.otherRead) {
      otherInt = (byte)(otherInt + 4);
    }
    if (permission.otherWrite) {
      otherInt = (byte)(otherInt + 2);
    }
    if (permission.otherExec) {
      otherInt = (byte)(otherInt + 1);
    }

    return String.valueOf(ownerInt) + groupInt + otherInt;
  }

  /**
   * Yields only four characters, the type plus this process's own access, not the ten-character
   * form the constructor parses; e.g. a readable, writable, non-executable directory gives "drw-".
   */
  private static String toSymbolicString(File aFile)
  {
    String result = "";

    result = result + (aFile.isDirectory() ? "d" : "-");

    result = result + (aFile.canRead() ? "r" : "-");
    result = result + (aFile.canWrite() ? "w" : "-");
    result = result + (aFile.canExecute() ? "x" : "-");

    return result;
  }
}
