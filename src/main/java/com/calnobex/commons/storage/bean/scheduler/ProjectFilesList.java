/*
 * Keeps the project locations of an older task layout as a list under "location". The plain
 * ValueField does no conversion, so each element is stored as the ProjectLocationInfo object
 * itself.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.model.projectlocation.ProjectLocationInfo;

/**
 * The project files of a task stored by an older version.
 */
@Deprecated
public class ProjectFilesList extends RecordList<ProjectFilesList, ProjectLocationInfo> {

   /**
    * Shared by all instances; it only names the list entry and converts elements, and holds no
    * per-list state.
    */
   private static final ValueField<ProjectFilesList, ProjectLocationInfo> VALUE_FIELD = new ValueField<>("location", ProjectFilesList.class, null);

   public ProjectFilesList(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, VALUE_FIELD, sourceGroupId);
   }

   public ProjectFilesList(Record record) {
      super(record, VALUE_FIELD);
   }
}
