/*
 * A Date field stored as the Date itself; it reads null while unset.
 */
package com.calnobex.commons.data.field;

import java.util.Date;

public class DateValueField<T> extends ValueField<T, Date> {

   public DateValueField(String name, Class<T> recordClass) {
      super(name, recordClass, null);
   }
}
