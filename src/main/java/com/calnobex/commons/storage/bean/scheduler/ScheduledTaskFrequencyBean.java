/*
 * Lists how often a scheduled task repeats.
 */
package com.calnobex.commons.storage.bean.scheduler;

public enum ScheduledTaskFrequencyBean {
   DAILY,
   WEEKLY,
   MONTHLY;

   public static int c;
}
