/*
 * Shows that tasks written through one list view are found by a second view over the same record
 * id, because both views share the database's value maps.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;

import java.io.File;
import java.util.Arrays;

/**
 * Stores two scheduled tasks, reads their list back from the database and prints what it holds.
 */
public class ScheduledTaskExample {

   public static void main(String[] args) {
      Database database = new Database();
      // This is the first record of an empty database, so listId is 1.
      long listId = database.addRecord();
      ScheduledTaskSettingsList list = new ScheduledTaskSettingsList(database, listId, 0);
      String[] names = {"Nightly export", "Weekly report"};
      for(int index = 0; index < names.length; ++index) {
         // Each task gets its own new record beside the list, and must then be added to the list
         // to be reachable from it.
         ScheduledTaskSettingsBean task = new ScheduledTaskSettingsBean(list, "com.example.ExportCommand");
         task.setName(names[index]);
         task.setCommandParameters("format", index == 0?"csv":"pdf");
         task.setProjectFiles(Arrays.asList(new ProjectLocationInfo(new File("projects/plan" + index + ".xml"))));
         list.addScheduledTask(task);
      }

      // A fresh view over listId, not the one written to, reads the same stored tasks; fields that
      // were never set print their defaults.
      for(ScheduledTaskSettingsBean task : new ScheduledTaskSettingsList(database, listId, 0)) {
         System.out.println(task.getId() + " " + task.getName() + ": " + task.getCommand() + " " + task.getCommandParameters()
            + ", " + task.getFrequencyType() + " every " + task.getOffset() + ", enabled " + task.isEnable()
            + ", project " + task.getProjectFiles().get(0).getLocation());
      }
   }
}
