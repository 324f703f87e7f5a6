/*
 * Turns a whole character stream into rows of string values with Apache Commons CSV.
 */
package com.calnobex.commons.util.csv;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads comma-separated values, double quotes honoured and the spaces around a value dropped.
 */
public class CsvReader {

   /**
    * CSVFormat is immutable, so one instance serves every reader; a line a , "b c" gives the
    * values a and b c.
    */
   private static final CSVFormat FORMAT = CSVFormat.DEFAULT.builder().setIgnoreSurroundingSpaces(true).get();

   private final Reader reader;

   public CsvReader(Reader reader) {
      this.reader = reader;
   }

   public List<String[]> readAll() throws IOException {
      List<String[]> rows = new ArrayList<>();
      // Reads to the end of the reader and does not close it, so the caller keeps ownership; blank
      // lines give no row under the default format.
      for(CSVRecord record : FORMAT.parse(this.reader)) {
         rows.add(record.values());
      }
      return rows;
   }
}
