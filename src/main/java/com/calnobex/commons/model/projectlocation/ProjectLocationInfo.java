/*
 * A value object around a File, used by the scheduler as the key that finds a project's run.
 */
package com.calnobex.commons.model.projectlocation;

import java.io.File;

/**
 * Where a project is kept; equal when the locations are equal.
 */
public class ProjectLocationInfo {

   private final File location;

   public ProjectLocationInfo(File location) {
      this.location = location;
   }

   public File getLocation() {
      return this.location;
   }

   @Override
   public boolean equals(Object obj) {
      // Equality is File equality, which compares path names, so a.xml and ./a.xml differ; a null
      // location throws here and in hashCode.
      return obj instanceof ProjectLocationInfo && this.location.equals(((ProjectLocationInfo)obj).location);
   }

   @Override
   public int hashCode() {
      return this.location.hashCode();
   }
}
