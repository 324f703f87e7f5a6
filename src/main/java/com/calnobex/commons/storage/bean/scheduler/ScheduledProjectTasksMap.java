/*
 * Writers rebuild the stored list wholesale: they read the current runs as fresh beans, change
 * that copy, then clear the list and add the copy back, so the stored order is the copy's order.
 * Per-location setters instead change one run in place through its own record. The summary getters
 * fold over all runs and skip unset values.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.IndexRecordList;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A task's runs, one for each project, keyed by the project's location.
 */
public class ScheduledProjectTasksMap extends IndexRecordList<ScheduledProjectTasksMap, ScheduledTaskResultBean, ProjectLocationInfo> {

   private static final ModifiableField<ScheduledProjectTasksMap, ScheduledTaskResultBean> BEAN_FIELD = new ModifiableField<>("run", ScheduledProjectTasksMap.class, ScheduledTaskResultBean.class);

   public ScheduledProjectTasksMap(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, BEAN_FIELD, ScheduledTaskResultBean::getLocation, sourceGroupId);
   }

   public ScheduledProjectTasksMap(Record parent) {
      super(parent, BEAN_FIELD, ScheduledTaskResultBean::getLocation);
   }

   public void put(ProjectLocationInfo location, ScheduledTaskResultBean result) {
      // Setting the location before reading lets removeIf also drop this same run if it was listed
      // under another location, so put moves the run instead of listing it twice; runs [A, B] with
      // put(A, r) become [B, r].
      result.setLocation(location);
      List<ScheduledTaskResultBean> results = this.getList();
      results.removeIf(run -> location.equals(run.getLocation()));
      results.add(result);
      this.clear();
      this.addAll(results);
   }

   public List<ProjectLocationInfo> getProjectFiles() {
      return this.runValues(ScheduledTaskResultBean::getLocation);
   }

   public void setProjectFiles(List<ProjectLocationInfo> locations) {
      List<ScheduledTaskResultBean> results = new ArrayList<>();
      for(ProjectLocationInfo location : locations) {
         // A location that stays keeps its run, with its state, finish time and log file. A new
         // location gets a fresh run with nothing set. Runs of dropped locations leave the list,
         // but their records stay in the database.
         ScheduledTaskResultBean result = this.get(location);
         if(result == null) {
            result = new ScheduledTaskResultBean(this, null, null, null);
            result.setLocation(location);
         }
         results.add(result);
      }
      this.clear();
      this.addAll(results);
   }

   public void setState(ProjectLocationInfo location, ScheduledTaskStateBean state) {
      // The location must already have a run, from setProjectFiles or put; otherwise get returns
      // null and this throws NullPointerException.
      this.get(location).setState(state);
   }

   public void setStateForAll(ScheduledTaskStateBean state) {
      this.forEach(result -> result.setState(state));
   }

   public ScheduledTaskStateBean getState() {
      // Picks the latest-declared state among the runs that have one: COMPLETED and FAILED give
      // FAILED, FAILED and RUNNING give RUNNING, and no state set gives null.
      return this.runValues(ScheduledTaskResultBean::getState).stream().max(Comparator.naturalOrder()).orElse(null);
   }

   public void setFinishTime(ProjectLocationInfo location, Date finishTime) {
      // Like setState, this and setLogFile throw NullPointerException for a location without a
      // run.
      this.get(location).setFinishTime(finishTime);
   }

   public void setFinishTimeForAll(Date finishTime) {
      this.forEach(result -> result.setFinishTime(finishTime));
   }

   public Date getLastFinishTime() {
      // Finish times of 1000 and 2000 ms give 2000; none set gives null.
      return this.runValues(ScheduledTaskResultBean::getFinishTime).stream().max(Comparator.naturalOrder()).orElse(null);
   }

   public void setLogFile(ProjectLocationInfo location, String path) {
      this.get(location).setLogFile(path);
   }

   public List<String> getLogFiles() {
      return this.runValues(ScheduledTaskResultBean::getLogFile);
   }

   private <V> List<V> runValues(Function<ScheduledTaskResultBean, V> value) {
      // Reads the runs afresh on each call and drops null values, keeping run order.
      return this.getList().stream().map(value).filter(Objects::nonNull).collect(Collectors.toList());
   }
}
