/*
 * A field for a run's state, always stored under "state" with a null default; the enum constant is
 * stored as itself.
 */
package com.calnobex.commons.storage.bean.scheduler.field;

import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.storage.bean.scheduler.ScheduledTaskStateBean;

public class ScheduledTaskStateValueField<T> extends ValueField<T, ScheduledTaskStateBean> {

   public ScheduledTaskStateValueField(Class<T> recordClass) {
      super("state", recordClass, null);
   }
}
