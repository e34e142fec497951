/*
 * Holds one parsed mount-table entry: device, mount point, filesystem type and its comma-separated
 * options as a set, with a toString in the style of the mount command's output.
 */
package com.brivivan.android.pc.components.rootmanager.container;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Mount
{
  final File device;
  final File mountPoint;
  final String type;
  final Set<String> options;
  
  public Mount(File device, File mountPoint, String type, String options)
  {
    this.device = device;
    this.mountPoint = mountPoint;
    this.type = type;
    // Splitting "rw,relatime,rw" yields the set {rw, relatime}: duplicates collapse and order is
    // lost, so callers test options with contains.
    this.options = new HashSet<>(Arrays.asList(options.split(",")));
  }

  public final File getDevice()
  {
    return this.device;
  }

  public final File getMountPoint()
  {
    return this.mountPoint;
  }
  
  private String getType() {
    return this.type;
  }

  public final Set<String> getOptions()
  {
    return this.options;
  }

  @Override
  public String toString()
  {
    // The order of options in the output follows HashSet iteration.
    return String.format("%s on %s type %s %s", new Object[] { this.device, this.mountPoint, this.type, this.options });
  }
}
