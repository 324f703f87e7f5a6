/*
 * A record list of plain strings kept under the field name "value", each stored as the string
 * itself.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.StringValueField;

public class StringRecordList extends RecordList<StringRecordList, String> {

   private static final StringValueField<StringRecordList> VALUE_FIELD = new StringValueField<>("value", StringRecordList.class);

   public StringRecordList(Database database, long recordId, int sourceGroupId) {
      super(database, recordId, VALUE_FIELD, sourceGroupId);
   }

   public StringRecordList(Record record) {
      super(record, VALUE_FIELD);
   }
}
