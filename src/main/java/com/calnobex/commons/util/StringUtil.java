/*
 * Small string helpers; isEmpty and trim accept null.
 */
package com.calnobex.commons.util;

public class StringUtil {

   public static boolean isEmpty(String s) {
      // A string of spaces does not count as empty.
      return s == null || s.isEmpty();
   }

   public static String trim(String s) {
      return s == null?null:s.trim();
   }

   public static boolean startsWithIgnoreCase(String s, String prefix) {
      // Compares the first prefix.length() characters without regard to case, so ("EXPORT x",
      // "export") gives true; a prefix longer than s gives false, and a null s or prefix throws.
      return s.regionMatches(true, 0, prefix, 0, prefix.length());
   }
}
