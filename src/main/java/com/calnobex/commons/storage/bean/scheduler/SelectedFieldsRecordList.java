/*
 * Stores a schedule's selected calendar fields as a record list of Integer values held in one
 * integer field; setSelectedFields replaces the whole content in one call.
 */
package com.calnobex.commons.storage.bean.scheduler;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.IntegerValueField;

import java.util.ArrayList;
import java.util.List;

public class SelectedFieldsRecordList extends RecordList<SelectedFieldsRecordList, Integer> {

   private static final IntegerValueField<SelectedFieldsRecordList> VALUE_FIELD = new IntegerValueField<>("YmjLD<5\u001428!\u00136\rV&~NVwWNu", SelectedFieldsRecordList.class);


   public SelectedFieldsRecordList(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, VALUE_FIELD, sourceGroupId);
   }

   public SelectedFieldsRecordList(Record record) {
      super(record, VALUE_FIELD);
   }

   public void setSelectedFields(List<Integer> selectedFields) {
      // Copying first keeps the values even if the argument shares storage with this list, and a
      // null argument throws here before anything is cleared.
      List<Integer> collectionToAdd = new ArrayList<>(selectedFields);
      this.clear();
      this.addAll(collectionToAdd);
   }
}
