package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.StringRecordList;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;
import com.calnobex.commons.storage.bean.scheduler.field.ScheduledTaskFrequencyValueField;
import com.calnobex.commons.storage.bean.scheduler.field.ScheduledTaskStateValueField;
import com.calnobex.commons.util.JSONUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.csv.CsvReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduledTaskSettingsBean extends RecordBean {

   private static final Logger LOG = LoggerFactory.getLogger(ScheduledTaskSettingsBean.class);

   public static final StringValueField<ScheduledTaskSettingsBean> NAME = new StringValueField<>("q&_O\u0000:m-H\u00010>17N\u0010cl@\u0001,vmU\u0010\bu7\u0017H\u00044g17R\u001e", ScheduledTaskSettingsBean.class);

   public static final StringValueField<ScheduledTaskSettingsBean> COMMAND_PARAMETERS = new StringValueField<>("vl8q,fx[\u0004:$`zK\u0001;}\u007fj", ScheduledTaskSettingsBean.class);
   private static final BooleanValueField<ScheduledTaskSettingsBean> ENABLE = new BooleanValueField<>("52lMD$TngO\r&{agC\u001357uR\u001c", ScheduledTaskSettingsBean.class, true);
   private static final BooleanValueField<ScheduledTaskSettingsBean> RUN_MISSED_ON_START = new BooleanValueField<>("DqlQU.Sd|L\u0011\n>y(R\u0010=?`o\u001a\u0002", ScheduledTaskSettingsBean.class, true);
   private static final BooleanValueField<ScheduledTaskSettingsBean> SAVE_OPEN_PROJECT_AFTER_COMPLETE = new BooleanValueField<>("?fb]@+\u0012hNM@]1Qm_\u001b\u0016'dxF\u0015\u000e,'sM\u0002\u001cwk#W\u001a\r}dp", ScheduledTaskSettingsBean.class, false);
   private static final BooleanValueField<ScheduledTaskSettingsBean> SHOW_PRE_RUN_NOTIFICATION = new BooleanValueField<>("$$9zjg', \toeg `\u0011)qkk\u0012&", ScheduledTaskSettingsBean.class, false);
   private static final ScheduledTaskFrequencyValueField<ScheduledTaskSettingsBean> FREQUENCY = new ScheduledTaskFrequencyValueField<>(ScheduledTaskSettingsBean.class);
   private static final DateValueField<ScheduledTaskSettingsBean> START_DATE = new DateValueField<>("\u0013x?j\u007fw}\"", ScheduledTaskSettingsBean.class);
   private static final StringValueField<ScheduledTaskSettingsBean> COMMAND = new StringValueField<>("AywQ\u0004\bk.YH\u001aw}AI\t|Al", ScheduledTaskSettingsBean.class);
   private static final ModifiableField<ScheduledTaskSettingsBean, SelectedFieldsRecordList> SELECTED_CALENDAR_FIELDS = new ModifiableField<>("rgIC;_bl_J\u0002,be>_H)oso", ScheduledTaskSettingsBean.class, SelectedFieldsRecordList.class);
   private static final IntegerValueField<ScheduledTaskSettingsBean> OFFSET = new IntegerValueField<>("tu6S;p", ScheduledTaskSettingsBean.class);
   private static final ModifiableField<ScheduledTaskSettingsBean, ScheduledProjectTasksMap> PROJECT_TASKS = new ModifiableField<>("p~9zx7}EJ3ff7_", ScheduledTaskSettingsBean.class, ScheduledProjectTasksMap.class);
   private static final ModifiableField<ScheduledTaskSettingsBean, StringRecordList> TAGS = new ModifiableField<>("[9qr\"r", ScheduledTaskSettingsBean.class, StringRecordList.class);
   private static final ModifiableField<ScheduledTaskSettingsBean, ConditionBeanMap> ALERT_CONDITIONS = new ModifiableField<>("(je\"SZ|e\u0019\\v~P", ScheduledTaskSettingsBean.class, ConditionBeanMap.class);
   private static final ModifiableField<ScheduledTaskSettingsBean, StringRecordList> EMAIL_LIST = new ModifiableField<>("Nzpg\"rm`3~q", ScheduledTaskSettingsBean.class, StringRecordList.class);

   @Deprecated
   private static final DateValueField<ScheduledTaskSettingsBean> OLD_FINISH_TIME = new DateValueField<>("C$~isr |@\u0001!#tM", ScheduledTaskSettingsBean.class);
   @Deprecated
   private static final ModifiableField<ScheduledTaskSettingsBean, ProjectFilesList> OLD_PROJECT_FILES = new ModifiableField<>("/8;[>3v~ojEj@@x\"\"DSa\u001f", ScheduledTaskSettingsBean.class, ProjectFilesList.class);
   @Deprecated
   private static final ScheduledTaskStateValueField<ScheduledTaskSettingsBean> OLD_STATE = new ScheduledTaskStateValueField<>(ScheduledTaskSettingsBean.class);
   @Deprecated
   private static final ModifiableField<ScheduledTaskSettingsBean, TaskLogFileMap> OLD_LOG_FILES = new ModifiableField<>("{BQ?9:S~*z\u0007O&z", ScheduledTaskSettingsBean.class, TaskLogFileMap.class);
   @Deprecated
   private static final ModifiableField<ScheduledTaskSettingsBean, ScheduledTaskResultList> OLD_RESULTS = new ModifiableField<>("R+oE5H7Yo8#\u007f).JZ", ScheduledTaskSettingsBean.class, ScheduledTaskResultList.class);
   @Deprecated
   private static final IntegerValueField<ScheduledTaskSettingsBean> OLD_INT_1 = new IntegerValueField<>("\"3}ng/1#", ScheduledTaskSettingsBean.class);
   @Deprecated
   private static final IntegerValueField<ScheduledTaskSettingsBean> OLD_INT_2 = new IntegerValueField<>("<p\fC\u0007}EW:\u0005$a%", ScheduledTaskSettingsBean.class);

   public ScheduledTaskSettingsBean(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, sourceGroupId);
   }

   public ScheduledTaskSettingsBean(ScheduledTaskSettingsList scheduledTaskSettingsList, String commandClassName) {
      super(scheduledTaskSettingsList);
      int i = ScheduledTaskFrequencyBean.c;
      this.set(OFFSET, 1);
      this.set(FREQUENCY, ScheduledTaskFrequencyBean.DAILY);
      this.set(SELECTED_CALENDAR_FIELDS, new SelectedFieldsRecordList(this));
      this.set(RUN_MISSED_ON_START, true);
      this.set(COMMAND, commandClassName);
      this.set(COMMAND_PARAMETERS, JSONUtil.EMPTY);
      this.set(PROJECT_TASKS, new ScheduledProjectTasksMap(this));
      this.set(SAVE_OPEN_PROJECT_AFTER_COMPLETE, true);
      this.set(ALERT_CONDITIONS, new ConditionBeanMap(this));
      this.set(EMAIL_LIST, new StringRecordList(this));
      this.set(TAGS, new StringRecordList(this));
      if (i != 0) {
         int counter = ScheduledTaskStateBean.c;
         ++counter;
         ScheduledTaskStateBean.c = counter;
      }

   }

   public void recordLoaded() {
      int i = ScheduledTaskFrequencyBean.c;
      // Move data from the deprecated fields into the project tasks map
      if(this.get(PROJECT_TASKS) == null) {
         ScheduledProjectTasksMap tasksMap = new ScheduledProjectTasksMap(this);
         ScheduledTaskStateBean state = (ScheduledTaskStateBean)this.get(OLD_STATE);
         Date finishTime = (Date)this.get(OLD_FINISH_TIME);
         TaskLogFileMap logFilesMap = (TaskLogFileMap)this.get(OLD_LOG_FILES);
         Iterator iterator = ((ProjectFilesList)this.get(OLD_PROJECT_FILES)).iterator();

         while(iterator.hasNext()) {
            ProjectLocationInfo projectLocationInfo = (ProjectLocationInfo)iterator.next();
            tasksMap.put(projectLocationInfo, new ScheduledTaskResultBean(tasksMap, state, finishTime, (String)logFilesMap.get(projectLocationInfo.getLocation().getPath())));
            if(i != 0) {
               break;
            }
         }

         this.set(PROJECT_TASKS, tasksMap);
         this.set(OLD_PROJECT_FILES, null);
         this.set(OLD_FINISH_TIME, null);
         this.set(OLD_LOG_FILES, null);
      }

      if(this.get(TAGS) == null) {
         this.set(TAGS, new StringRecordList(this));
      }

      if(this.get(ALERT_CONDITIONS) == null) {
         this.set(ALERT_CONDITIONS, new ConditionBeanMap(this));
      }

      if(this.get(EMAIL_LIST) == null) {
         this.set(EMAIL_LIST, new StringRecordList(this));
      }

   }

   public long getId() {
      return this.getRecordId();
   }

   public String getName() {
      return this.get(NAME);
   }

   public void setName(String name) {
      this.set(NAME, name);
   }

   public boolean isEnable() {
      return this.get(ENABLE);
   }

   public void setEnable(boolean enabled) {
      this.set(ENABLE, enabled);
   }

   public Date getFinishTime() {
      ScheduledProjectTasksMap tasksMap = this.get(PROJECT_TASKS);
      return tasksMap != null?tasksMap.getLastFinishTime():null;
   }

   public void setFinishTimeForAll(Date finishTime) {
      this.get(PROJECT_TASKS).setFinishTimeForAll(finishTime);
   }

   public void setFinishTime(ProjectLocationInfo projectLocationInfo, Date finishTime) {
      this.get(PROJECT_TASKS).setFinishTime(projectLocationInfo, finishTime);
   }

   public boolean isRunMissedOnStart() {
      return this.get(RUN_MISSED_ON_START);
   }

   public void setRunMissedOnStart(boolean runMissedOnStart) {
      this.set(RUN_MISSED_ON_START, runMissedOnStart);
   }

   public boolean isSaveOpenProjectAfterComplete() {
      return this.get(SAVE_OPEN_PROJECT_AFTER_COMPLETE);
   }

   public void setSaveOpenProjectAfterComplete(boolean saveOpenProjectAfterComplete) {
      this.set(SAVE_OPEN_PROJECT_AFTER_COMPLETE, saveOpenProjectAfterComplete);
   }

   public boolean isShowPreRunNotification() {
      return this.get(SHOW_PRE_RUN_NOTIFICATION);
   }

   public void setShowPreRunNotification(boolean showPreRunNotification) {
      this.set(SHOW_PRE_RUN_NOTIFICATION, showPreRunNotification);
   }

   public ScheduledTaskStateBean getState() {
      ScheduledProjectTasksMap tasksMap = this.get(PROJECT_TASKS);
      return tasksMap != null?tasksMap.getState():null;
   }

   public void setState(ProjectLocationInfo projectLocationInfo, ScheduledTaskStateBean state) {
      this.get(PROJECT_TASKS).setState(projectLocationInfo, state);
   }

   public void setStateForAll(ScheduledTaskStateBean state) {
      this.get(PROJECT_TASKS).setStateForAll(state);
   }

   public List<ProjectLocationInfo> getProjectFiles() {
      ScheduledProjectTasksMap map = this.get(PROJECT_TASKS);
      return map != null?map.getProjectFiles():Collections.emptyList();
   }

   public void setProjectFiles(List<ProjectLocationInfo> projectLocationInfos) {
      this.get(PROJECT_TASKS).setProjectFiles(projectLocationInfos);
   }

   public Date getStartDate() {
      return this.get(START_DATE);
   }

   public void setStartDate(Date startDate) {
      this.set(START_DATE, startDate);
   }

   public int getOffset() {
      return this.get(OFFSET);
   }

   public void setOffset(int offset) {
      this.set(OFFSET, offset);
   }

   public List<Integer> getSelectedCalendarFields() {
      return this.get(SELECTED_CALENDAR_FIELDS).getList();
   }

   public void setSelectedCalendarFields(List<Integer> selectedCalendarFields) {
      this.get(SELECTED_CALENDAR_FIELDS).setSelectedFields(selectedCalendarFields);
   }

   public ScheduledTaskFrequencyBean getFrequencyType() {
      return this.get(FREQUENCY);
   }

   public void setFrequencyType(ScheduledTaskFrequencyBean scheduledTaskFrequencyBean) {
      this.set(FREQUENCY, scheduledTaskFrequencyBean);
   }

   public String getCommand() {
      return this.get(COMMAND);
   }

   public void setCommand(String command) {
      this.set(COMMAND, command);
   }

   public List<String> getTags() {
      return this.get(TAGS).getList();
   }

   public void setTags(List<String> tags) {
      StringRecordList tagsList = this.get(TAGS);
      tagsList.clear();
      tagsList.addAll(tags);
   }

   public List<String> getLogFiles() {
      ScheduledProjectTasksMap map = this.get(PROJECT_TASKS);
      return map != null?map.getLogFiles():Collections.emptyList();
   }

   public void setLogFile(ProjectLocationInfo location, String path) {
      this.get(PROJECT_TASKS).setLogFile(location, path);
   }

   public Map<String, Object> getCommandParameters() {
      String jsonString = this.get(COMMAND_PARAMETERS);

      Map<String, Object> jsonMap;
      try {
         jsonMap = JSONUtil.toMapFromJsonString(jsonString);
      } catch (JSONException e) {
         LOG.error("", e);
         jsonMap = new HashMap<>();
      }

      return jsonMap;
   }

   public String getString(String name, String defaultValue) {
      Object obj = this.getCommandParameters().get(name);
      return obj == null?defaultValue:(String)obj;
   }

   public Integer getInteger(String name, Integer defaultValue) {
      Object obj = this.getCommandParameters().get(name);
      return obj == null?defaultValue:(Integer)obj;
   }

   public Long getLong(String name, Long defaultValue) {
      Object obj = this.getCommandParameters().get(name);
      return obj == null?defaultValue:Long.valueOf(obj.toString());
   }

   public Boolean getBoolean(String name, Boolean defaultValue) {
      Object obj = this.getCommandParameters().get(name);
      return obj == null?defaultValue:(Boolean)obj;
   }

   public void setCommandParameters(String name, Object value) {
      Map<String, Object> commandParameters = this.getCommandParameters();
      commandParameters.put(name, value);
      this.setCommandParameters(commandParameters);
   }

   public void setCommandParameters(Map<String, Object> commandParameters) {
      String jsonParams = JSONUtil.toJsonString(commandParameters);
      this.storeCommandParameters(jsonParams);
   }

   private void storeCommandParameters(String jsonStoredCommandParameters) {
      this.set(COMMAND_PARAMETERS, jsonStoredCommandParameters);
   }

   public List<String> getEmailList() {
      StringRecordList emailsList = this.get(EMAIL_LIST);
      return emailsList == null?Collections.emptyList():emailsList.getList();
   }

   public void setEmailList(List<String> emailList) {
      StringRecordList emailsList = new StringRecordList(this);
      emailsList.addAll(emailList);
      this.set(EMAIL_LIST, emailsList);
   }

   public ConditionBeanMap getAlertConditions() {
      return this.get(ALERT_CONDITIONS);
   }

   public void setAlertConditions(ConditionBeanMap alertConditions) {
      this.set(ALERT_CONDITIONS, alertConditions);
   }

   public static String[] parseOldParameters(String parameters, String commandName) {
      StringBuilder paramBuilder = new StringBuilder(parameters.trim());
      if(StringUtil.startsWithIgnoreCase(parameters.trim(), commandName)) {
         paramBuilder = paramBuilder.delete(0, commandName.length());
      }

      String paramString = StringUtil.trim(paramBuilder.toString());
      String[] params = new String[0];
      if(paramString.length() > 0) {
         CsvReader csvReader = new CsvReader(new StringReader(paramString));

         try {
            params = csvReader.readAll().get(0);
         } catch (IOException e) {
         }
      }

      return withoutEmptyValues(params);
   }

   private static String[] withoutEmptyValues(String[] strings) {
      int i = ScheduledTaskFrequencyBean.c;
      List<String> nonNullStings = new LinkedList();
      String[] values = strings;
      int length = strings.length;
      int index = 0;

      while(index < length) {
         String s = values[index];
         if(!StringUtil.isEmpty(s)) {
            nonNullStings.add(s);
         }

         ++index;
         if(i != 0) {
            break;
         }
      }

      return (String[])nonNullStings.toArray(new String[nonNullStings.size()]);
   }
}
