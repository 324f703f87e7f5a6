/*
 * Checks the stored task through write-then-reload round trips: each test writes through the task
 * view, then builds a new list view over the same record id and checks what that view reads. JUnit
 * makes a new instance for each test, so every test starts from a fresh database holding one list
 * and one task. The migration test writes old-layout fields by reflection and expects a reload to
 * rebuild the runs from them.
 */
package com.calnobex.commons.storage.bean.scheduler;

import static com.calnobex.commons.storage.bean.scheduler.ScheduledTaskStateBean.*;
import static org.junit.Assert.*;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ScheduledTaskSettingsBeanTest {

   private static final ProjectLocationInfo A = new ProjectLocationInfo(new File("a.xml"));
   private static final ProjectLocationInfo B = new ProjectLocationInfo(new File("b.xml"));

   /**
    * Field initializers run in declaration order, so the database, list id and list exist before
    * newTask needs them; the list id is 1, the first record of an empty database.
    */
   private final Database database = new Database();
   private final long listId = this.database.addRecord();
   private final ScheduledTaskSettingsList list = new ScheduledTaskSettingsList(this.database, this.listId, 0);
   private final ScheduledTaskSettingsBean task = this.newTask();

   private ScheduledTaskSettingsBean newTask() {
      ScheduledTaskSettingsBean newTask = new ScheduledTaskSettingsBean(this.list, "Export");
      // The task is added right away, because reload finds tasks only through the list.
      this.list.addScheduledTask(newTask);
      return newTask;
   }

   private ScheduledTaskSettingsBean reload() {
      // Reading through a new list view shows what is stored, not what the task object holds.
      return new ScheduledTaskSettingsList(this.database, this.listId, 0).get(this.task.getId());
   }

   @Test
   public void newTaskIsFoundByIdWithDefaults() {
      ScheduledTaskSettingsBean found = this.list.get(this.task.getId());
      assertEquals("Export", found.getCommand());
      assertTrue(found.isEnable() && found.isRunMissedOnStart() && found.isSaveOpenProjectAfterComplete());
      assertFalse(found.isShowPreRunNotification());
      assertEquals(ScheduledTaskFrequencyBean.DAILY, found.getFrequencyType());
      assertEquals(1, found.getOffset());
      assertEquals(Collections.emptyMap(), found.getCommandParameters());
      assertEquals(Arrays.asList(), found.getTags());
      assertEquals(Arrays.asList(), found.getEmailList());
      assertEquals(Arrays.asList(), found.getProjectFiles());
   }

   @Test
   public void listReadAgainHoldsEveryTask() {
      this.task.setName("first");
      this.newTask().setName("second");
      // A fresh view lists the tasks in the order they were added.
      List<ScheduledTaskSettingsBean> tasks = new ScheduledTaskSettingsList(this.database, this.listId, 0).getList();
      assertEquals(Arrays.asList("first", "second"), tasks.stream().map(ScheduledTaskSettingsBean::getName).collect(Collectors.toList()));
   }

   @Test(expected = IllegalArgumentException.class)
   public void listOfMissingRecordFails() {
      // Expects id 99 never to have been allocated, so the Record constructor's lookup throws
      // IllegalArgumentException.
      new ScheduledTaskSettingsList(this.database, 99, 0);
   }

   @Test
   public void nameEnableAndRunOptionsAreKept() {
      this.task.setName("Nightly");
      this.task.setEnable(false);
      this.task.setRunMissedOnStart(false);
      this.task.setSaveOpenProjectAfterComplete(false);
      this.task.setShowPreRunNotification(true);
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals("Nightly", read.getName());
      assertFalse(read.isEnable() || read.isRunMissedOnStart() || read.isSaveOpenProjectAfterComplete());
      assertTrue(read.isShowPreRunNotification());
   }

   @Test
   public void scheduleIsKept() {
      this.task.setFrequencyType(ScheduledTaskFrequencyBean.WEEKLY);
      this.task.setStartDate(new Date(1000));
      this.task.setOffset(2);
      this.task.setSelectedCalendarFields(Arrays.asList(1, 2));
      // The second call replaces the first, so [1, 2] followed by [3] reads back as [3].
      this.task.setSelectedCalendarFields(Arrays.asList(3));
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals(ScheduledTaskFrequencyBean.WEEKLY, read.getFrequencyType());
      assertEquals(new Date(1000), read.getStartDate());
      assertEquals(2, read.getOffset());
      assertEquals(Arrays.asList(3), read.getSelectedCalendarFields());
   }

   @Test
   public void commandParametersAreReadBack() {
      this.task.setCommand("Report");
      this.task.setCommandParameters(Collections.singletonMap("name", "x"));
      this.task.setCommandParameters("count", 3);
      // 5000000000 exceeds the int range; the test checks that it comes back through getLong as a
      // long.
      this.task.setCommandParameters("size", 5000000000L);
      this.task.setCommandParameters("on", true);
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals("Report", read.getCommand());
      assertEquals(Arrays.asList("x", 3, 5000000000L, true),
         Arrays.asList(read.getString("name", null), read.getInteger("count", null), read.getLong("size", null), read.getBoolean("on", null)));
      // A key that was never set returns the default passed in.
      assertEquals(Arrays.asList("d", 1, 2L, false),
         Arrays.asList(read.getString("no", "d"), read.getInteger("no", 1), read.getLong("no", 2L), read.getBoolean("no", false)));
      // Overwrites the stored parameters with text that cannot be parsed, and expects an empty map
      // rather than an exception.
      read.set(ScheduledTaskSettingsBean.COMMAND_PARAMETERS, "not json");
      assertEquals(Collections.emptyMap(), read.getCommandParameters());
   }

   @Test
   public void projectRunsSumUp() {
      this.task.setProjectFiles(Arrays.asList(A, B));
      // Both runs become COMPLETED, then B becomes FAILED, so getState gives FAILED, the
      // later-declared constant. Both finish at 1000, then A at 2000, so the latest is 2000. Only
      // A has a log file, so B's null log is dropped.
      this.task.setStateForAll(COMPLETED);
      this.task.setState(B, FAILED);
      this.task.setFinishTimeForAll(new Date(1000));
      this.task.setFinishTime(A, new Date(2000));
      this.task.setLogFile(A, "a.log");
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals(Arrays.asList(A, B), read.getProjectFiles());
      assertEquals(FAILED, read.getState());
      assertEquals(new Date(2000), read.getFinishTime());
      assertEquals(Arrays.asList("a.log"), read.getLogFiles());
   }

   @Test
   public void stateIsTheMostSignificantOfTheRuns() {
      this.task.setProjectFiles(Arrays.asList(A, B));
      // New runs start with no state and no finish time, so both summaries are null.
      assertNull(this.task.getState());
      assertNull(this.task.getFinishTime());
      this.task.setState(A, RUNNING);
      this.task.setState(B, FAILED);
      // RUNNING is declared after FAILED, so it wins.
      assertEquals(RUNNING, this.task.getState());
   }

   @Test
   public void setProjectFilesKeepsTheRunsOfProjectsThatStay() {
      ProjectLocationInfo c = new ProjectLocationInfo(new File("c.xml"));
      this.task.setProjectFiles(Arrays.asList(A, B));
      this.task.setLogFile(A, "a.log");
      this.task.setLogFile(B, "b.log");
      // B keeps its run and log file, c gets a new empty run, and A's run leaves the list, so only
      // b.log remains.
      this.task.setProjectFiles(Arrays.asList(B, c));
      assertEquals(Arrays.asList(B, c), this.task.getProjectFiles());
      assertEquals(Arrays.asList("b.log"), this.task.getLogFiles());
   }

   @Test
   public void tagsAndEmailsAreKept() {
      this.task.setTags(Arrays.asList("a", "b"));
      this.task.setTags(Arrays.asList("c"));
      this.task.setEmailList(Arrays.asList("ops@example.com"));
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals(Arrays.asList("c"), read.getTags());
      assertEquals(Arrays.asList("ops@example.com"), read.getEmailList());
   }

   @Test
   public void alertConditionsAreKept() {
      ConditionBeanMap conditions = new ConditionBeanMap(this.task);
      this.task.setAlertConditions(conditions);
      // Compares record ids because a reload yields new view objects, not the stored instance.
      assertEquals(conditions.getRecordId(), this.reload().getAlertConditions().getRecordId());
   }

   @Test
   public void taskOfAnOlderVersionIsMigrated() throws Exception {
      ProjectFilesList files = new ProjectFilesList(this.task);
      files.addAll(Arrays.asList(A, B));
      TaskLogFileMap logFiles = new TaskLogFileMap(this.task);
      // The entry name matches A's path, a.xml, which ties the old log file to that project.
      logFiles.set(new StringValueField<>("a.xml", TaskLogFileMap.class), "a.log");
      // Pairs a private static field name of ScheduledTaskSettingsBean with the value to store;
      // the nulls clear the new-layout entries so only the old layout is present.
      Object[] old = {"OLD_PROJECT_FILES", files, "OLD_LOG_FILES", logFiles, "OLD_STATE", FAILED, "OLD_FINISH_TIME", new Date(1000),
         "PROJECT_TASKS", null, "TAGS", null, "ALERT_CONDITIONS", null, "EMAIL_LIST", null};
      for(int index = 0; index < old.length; index += 2) {
         // Reflection reaches the private field constants, and the unchecked cast lets any value
         // be written under that field's name.
         Field field = ScheduledTaskSettingsBean.class.getDeclaredField((String)old[index]);
         field.setAccessible(true);
         this.task.set((ValueField<?, Object>)field.get(null), old[index + 1]);
      }
      // Expects reading back to rebuild the runs from the old project list, state, finish time and
      // log files, and to supply empty tags, empty emails and a condition record.
      ScheduledTaskSettingsBean read = this.reload();
      assertEquals(Arrays.asList(A, B), read.getProjectFiles());
      assertEquals(FAILED, read.getState());
      assertEquals(new Date(1000), read.getFinishTime());
      assertEquals(Arrays.asList("a.log"), read.getLogFiles());
      assertEquals(Arrays.asList(), read.getTags());
      assertEquals(Arrays.asList(), read.getEmailList());
      assertNotNull(read.getAlertConditions());
   }

   @Test
   public void oldParametersDropTheCommandAndEmptyValues() {
      // Expects the leading command word to be dropped without regard to case, the quotes to keep
      // a b together, the spaces around values to go and the blank value to be skipped.
      assertArrayEquals(new String[]{"a b", "c"}, ScheduledTaskSettingsBean.parseOldParameters(" EXPORT \"a b\", ,c ", "export"));
      // A string holding only the command gives no parameters.
      assertEquals(0, ScheduledTaskSettingsBean.parseOldParameters("export ", "export").length);
   }
}
