/*
 * A field for a task's repeat frequency, always stored under the name "frequency" with a null
 * default, so every record class using it keeps the frequency in that entry.
 */
package com.calnobex.commons.storage.bean.scheduler.field;

import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.storage.bean.scheduler.ScheduledTaskFrequencyBean;

public class ScheduledTaskFrequencyValueField<T> extends ValueField<T, ScheduledTaskFrequencyBean> {

   public ScheduledTaskFrequencyValueField(Class<T> recordClass) {
      super("frequency", recordClass, null);
   }
}
