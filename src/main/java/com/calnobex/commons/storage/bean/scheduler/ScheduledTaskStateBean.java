/*
 * ScheduledProjectTasksMap.getState reports the maximum by declaration order, so reordering the
 * constants changes which state wins.
 */
package com.calnobex.commons.storage.bean.scheduler;

/**
 * The state of a task's run, declared from the least to the most significant.
 */
public enum ScheduledTaskStateBean {
   COMPLETED,
   FAILED,
   RUNNING;

   public static int c;
}
