package bms.filebackup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.backup.SmsBackup;
import app.main.AppUtils;
import app.main.ScanLogDatabase;
import bms.sms.SmsReceiver;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamRecord;
import bms.spam.SpamRecordBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class SpamBackupRestore {
   public static void backupBlackList(Context context) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "bl.bmm")) {
         Cursor cursor = null;
         ScanLogDatabase database = null;
         PrintWriter writer = null;

         try {
            database = new ScanLogDatabase(context);
            database.open();
            cursor = database.queryBlackList();
            writer = new PrintWriter(new FileWriter(baseDir + "Config/bl.bmm"));
            String line;
            if(preferences.getBoolean("wap_push", true)) {
               line = "wappushset";
               writer.println(line);
            } else {
               line = "wappushnotset";
               writer.println(line);
            }

            while(cursor.moveToNext()) {
               line = cursor.getString(0);
               writer.println(line);
               line = cursor.getString(1);
               writer.println(line);
               line = Integer.toString(cursor.getInt(2));
               writer.println(line);
            }

            writer.flush();
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
         } catch (IOException e) {
            e.printStackTrace();
            return;
         } finally {
            if(database != null) {
               database.close();
            }

            if(writer != null) {
               writer.close();
            }

            if(cursor != null) {
               cursor.close();
            }

            SmsBackup.compressFile(context, baseDir + "Config/bl.bmm", (String)null);
         }
      }

   }

   // Makes sure the Config folder exists and that no old copy of the backup file is left
   public static boolean prepareBackupFile(String storageState, String baseDir, String fileName) {
      boolean prepared = false;
      if("mounted".equals(storageState)) {
         File baseFolder = new File(baseDir);
         if(baseFolder.exists() || baseFolder.mkdirs()) {
            String configDir = baseDir + "Config/";
            File configFolder = new File(configDir);
            if(configFolder.exists() || configFolder.mkdirs()) {
               File backupFile = new File(configDir + fileName);
               if(!backupFile.exists() || backupFile.delete()) {
                  prepared = true;
               }
            }
         }
      }

      return prepared;
   }

   public static void backupWhiteList(Context context) {
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "wl.bmm")) {
         Cursor cursor = null;
         ScanLogDatabase database = null;
         PrintWriter writer = null;

         try {
            database = new ScanLogDatabase(context);
            database.open();
            cursor = database.queryWhiteList();
            writer = new PrintWriter(new FileWriter(baseDir + "Config/wl.bmm"));

            while(cursor.moveToNext()) {
               String line = cursor.getString(0);
               writer.println(line);
               line = cursor.getString(1);
               writer.println(line);
               line = Integer.toString(cursor.getInt(2));
               writer.println(line);
            }

            writer.flush();
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
         } catch (IOException e) {
            e.printStackTrace();
            return;
         } finally {
            if(database != null) {
               database.close();
            }

            if(cursor != null) {
               cursor.close();
            }

            if(writer != null) {
               writer.close();
            }

            SmsBackup.compressFile(context, baseDir + "Config/wl.bmm", (String)null);
         }
      }

   }

   public static void restoreWhiteList(Context context) {
      ScanLogDatabase database = null;
      int entryCount = 0;
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "wl.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      try {
         String decompressedPath = configDir + "WhiteListDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "wl.bmm", decompressedPath) == -1) {
            return;
         }

         BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
         database = new ScanLogDatabase(context);
         database.open();
         int lineIndex = 0;
         String secondColumn = null;
         String firstColumn = null;
         int thirdColumn = 0;

         while(true) {
            String line = reader.readLine();
            if(line == null) {
               (new File(decompressedPath)).delete();
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
               editor.putInt("number_whitelist", entryCount);
               editor.commit();
               reader.close();
               break;
            }

            // Each entry takes three lines, in the order written by backupWhiteList
            switch(lineIndex % 3) {
            case 0:
               firstColumn = line;
               break;
            case 1:
               secondColumn = line;
               break;
            case 2:
               thirdColumn = Integer.parseInt(line);
               break;
            default:
               break;
            }

            if(lineIndex % 3 == 2) {
               database.insertWhitelist(firstColumn, secondColumn, thirdColumn);
               ++entryCount;
            }

            ++lineIndex;
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if(database != null) {
            database.close();
         }
      }

   }

   public static void backupWhiteListMaxId(Context context) {
      Cursor cursor = null;
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "wol.bmm")) {
         PrintWriter writer = null;
         ScanLogDatabase database = null;

         try {
            database = new ScanLogDatabase(context);
            database.open();
            cursor = database.getContentList();
            writer = new PrintWriter(new FileWriter(baseDir + "Config/wol.bmm"));
            if(cursor != null) {
               while(cursor.moveToNext()) {
                  writer.println(cursor.getString(0));
               }
            }

            writer.println("maxid:" + PreferenceManager.getDefaultSharedPreferences(context).getInt("MAXRULEUPDATED", 0));
            writer.flush();
            SmsBackup.compressFile(context, baseDir + "Config/wol.bmm", (String)null);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         } catch (Exception e) {
         } finally {
            if(database != null) {
               database.close();
            }

            if(writer != null) {
               writer.close();
            }

            if(cursor != null) {
               cursor.close();
            }
         }
      }
   }

   public static void restoreServerBlackList(Context context) {
      ScanLogDatabase database = null;
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "sel.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      try {
         String decompressedPath = configDir + "ServerBlackListDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "sel.bmm", decompressedPath) != -1) {
            BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
            database = new ScanLogDatabase(context);
            database.open();

            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  (new File(decompressedPath)).delete();
                  reader.close();
                  break;
               }

               if(line.length() > 0) {
                  database.addBlacklistEntry(line);
               }
            }
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
      } finally {
         if(database != null) {
            database.close();
         }
      }

   }

   public static void backupTimeList(Context context) {
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "tl.bmm")) {
         Cursor cursor = null;
         ScanLogDatabase database = null;
         PrintWriter writer = null;

         try {
            database = new ScanLogDatabase(context);
            database.open();
            cursor = database.queryRules();
            writer = new PrintWriter(new FileWriter(baseDir + "Config/tl.bmm"));

            while(cursor.moveToNext()) {
               String line = cursor.getString(0);
               writer.println(line);
               line = Integer.toString(cursor.getInt(1));
               writer.println(line);
               line = Integer.toString(cursor.getInt(2));
               writer.println(line);
               line = Integer.toString(cursor.getInt(3));
               writer.println(line);
               line = Integer.toString(cursor.getInt(4));
               writer.println(line);
            }

            writer.flush();
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
         } catch (IOException e) {
            e.printStackTrace();
            return;
         } finally {
            if(database != null) {
               database.close();
            }

            if(cursor != null) {
               cursor.close();
            }

            if(writer != null) {
               writer.close();
            }

            SmsBackup.compressFile(context, baseDir + "Config/tl.bmm", (String)null);
         }
      }

   }

   public static void restoreTimeList(Context context) {
      String ruleKey = null;
      ScanLogDatabase database = null;
      int fourthValue = 0;
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "tl.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      try {
         String decompressedPath = configDir + "TimeListDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "tl.bmm", decompressedPath) != -1) {
            BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
            database = new ScanLogDatabase(context);
            database.open();
            int thirdValue = 0;
            int secondValue = 0;
            int ruleCount = 0;
            int firstValue = 0;
            int lineIndex = 0;

            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  (new File(decompressedPath)).delete();
                  SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                  editor.putInt("numberrule", ruleCount);
                  editor.commit();
                  reader.close();
                  break;
               }

               // Each rule takes five lines, in the order written by backupTimeList
               switch(lineIndex % 5) {
               case 0:
                  ruleKey = line;
                  break;
               case 1:
                  firstValue = Integer.parseInt(line);
                  break;
               case 2:
                  secondValue = Integer.parseInt(line);
                  break;
               case 3:
                  thirdValue = Integer.parseInt(line);
                  break;
               case 4:
                  fourthValue = Integer.parseInt(line);
                  break;
               default:
                  break;
               }

               if(lineIndex % 5 == 4) {
                  database.addRule(ruleKey, firstValue, secondValue, thirdValue, fourthValue);
                  ++ruleCount;
               }

               ++lineIndex;
            }
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if(database != null) {
            database.close();
         }
      }

   }

   public static void backupReportSpam(Context context) {
      Cursor cursor = null;
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "ReportSpam.bmm")) {
         ScanLogDatabase database = null;
         PrintWriter writer = null;

         try {
            database = new ScanLogDatabase(context);
            database.open();
            cursor = database.queryReportSpam();
            writer = new PrintWriter(new FileWriter(baseDir + "Config/ReportSpam.bmm"));
            if(cursor != null && cursor.getCount() > 0) {
               while(cursor.moveToNext()) {
                  StringBuilder builder = (new StringBuilder(String.valueOf(cursor.getInt(1)))).append(";");
                  builder = builder.append(cursor.getInt(2)).append(";");
                  builder = builder.append(cursor.getLong(3)).append(";");
                  builder = builder.append(cursor.getString(4));
                  String line = builder.toString();
                  writer.println(line);
               }
            }

            StringBuilder counterBuilder = (new StringBuilder("NumberNotPrevent:")).append(SmsReceiver.blockedCount);
            String counterLine = counterBuilder.toString();
            writer.println(counterLine);
            writer.flush();
            writer.close();
            SmsBackup.compressFile(context, baseDir + "Config/ReportSpam.bmm", (String)null);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
         } catch (IOException e) {
            e.printStackTrace();
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         } finally {
            if(database != null) {
               database.close();
            }

            if(writer != null) {
               writer.close();
            }

            if(cursor != null) {
               cursor.close();
            }

         }
      }

   }

   public static void restoreReportSpam(Context context) {
      int restoredCount = 0;
      long timeValue = 0L;
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "ReportSpam.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      ScanLogDatabase database = null;

      try {
         String decompressedPath = configDir + "ReportSpamDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "ReportSpam.bmm", decompressedPath) == -1) {
            return;
         }

         BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
         database = new ScanLogDatabase(context);
         database.open();

         while(true) {
            String line = reader.readLine();
            if(line == null || restoredCount >= 100) {
               break;
            }

            if(line.length() > 0) {
               if(!line.startsWith("NumberNotPrevent:")) {
                  // Entry format: int;int;long;text
                  int firstSeparator = line.indexOf(59, 0);
                  if(firstSeparator != -1) {
                     int firstValue = Integer.parseInt(line.substring(0, firstSeparator));
                     int secondSeparator = line.indexOf(59, firstSeparator + 1);
                     if(secondSeparator != -1) {
                        int secondValue = Integer.parseInt(line.substring(firstSeparator + 1, secondSeparator));
                        int thirdSeparator = line.indexOf(59, secondSeparator + 1);
                        String content;
                        if(thirdSeparator != -1) {
                           timeValue = Long.parseLong(line.substring(secondSeparator + 1, thirdSeparator));
                           content = line.substring(thirdSeparator + 1, line.length());
                        } else {
                           content = "";
                        }

                        ++restoredCount;
                        database.insertLog(firstValue, secondValue, timeValue, content);
                     }
                  }
                  continue;
               }

               try {
                  SmsReceiver.blockedCount = Integer.parseInt(line.substring("NumberNotPrevent:".length()));
               } catch (Exception e) {
               }
            }
         }

         if(restoredCount > 99) {
            database.clearReportSpam();
         }

         (new File(decompressedPath)).delete();
         reader.close();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
      } finally {
         if(database != null) {
            database.close();
         }
      }

   }

   public static void backupSpamDiary1(Context context) {
      String storageState = Environment.getExternalStorageState();
      String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if(prepareBackupFile(storageState, baseDir, "SpamDiary_1.bmm")) {
         try {
            SpamDiaryDatabase.getInstance().open();
            ArrayList records = SpamDiaryDatabase.loadAll();
            if(records != null && records.size() > 0) {
               PrintWriter writer = new PrintWriter(new FileWriter(baseDir + "Config/SpamDiary_1.bmm"), true);
               for(SpamRecord record : (ArrayList<SpamRecord>) records) {
                  writer.println(record.type == 1
                        ? "1\u1ea5\u1ea7" + record.number + "\u1ea5\u1ea7" + record.time + "\u1ea5\u1ea7" + record.contactId
                        + "\u1ea5\u1ea7" + record.encodedContent + "\u1ea5\u1ea7" + record.flag
                        : "2\u1ea5\u1ea7" + record.number + "\u1ea5\u1ea7" + record.time);
               }

               writer.close();
            }
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         } finally {
            SmsBackup.compressFile(context, baseDir + "Config/SpamDiary_1.bmm", (String)null);
         }
      }
   }

   @SuppressLint({"NewApi"})
   public static void restoreSpamDiary(Context context) {
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "SpamDiary.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      try {
         String decompressedPath = configDir + "SpamDiaryDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "SpamDiary.bmm", decompressedPath) != -1) {
            BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
            SpamDiaryDatabase database = SpamDiaryDatabase.getInstance();
            database.open();
            ArrayList existingRecords = SpamDiaryDatabase.loadAll();
            String encodedContent = "";
            String number = "";
            int flag = 0;
            long contactId = 0L;
            long time = 0L;
            if(existingRecords == null) {
               while(true) {
                  String line = reader.readLine();
                  if(line == null) {
                     break;
                  }

                  if(line.length() > 0) {
                     // Entry format: contactId;number;time;content;flag
                     int firstSeparator = line.indexOf(59, 0);
                     if(firstSeparator != -1) {
                        contactId = Long.parseLong(line.substring(0, firstSeparator));
                        int secondSeparator = line.indexOf(59, firstSeparator + 1);
                        if(secondSeparator != -1) {
                           number = line.substring(firstSeparator + 1, secondSeparator);
                           int thirdSeparator = line.indexOf(59, secondSeparator + 1);
                           if(thirdSeparator != -1) {
                              time = Long.parseLong(line.substring(secondSeparator + 1, thirdSeparator));
                              int fourthSeparator = line.indexOf(59, thirdSeparator + 1);
                              if(fourthSeparator != -1) {
                                 encodedContent = line.substring(thirdSeparator + 1, fourthSeparator);
                                 flag = Integer.parseInt(line.substring(fourthSeparator + 1, line.length()));
                              }
                           }
                        }
                     }

                     SpamRecordBuilder builder = new SpamRecordBuilder(1, number, time);
                     builder.contactId = contactId;
                     builder.encodedContent = encodedContent;
                     builder.flag = flag;
                     database.insert(builder.build());
                  }
               }
            }

            (new File(decompressedPath)).delete();
            File backupFile = new File(configDir + "SpamDiary.bmm");
            if(backupFile.exists()) {
               backupFile.delete();
            }

            reader.close();
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (Exception e) {
      }

   }

   public static boolean restoreSpamDiary1(Context context) {
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "SpamDiary_1.bmm");
         if(!backupFile.exists()) {
            return false;
         }
      }

      boolean restored = false;

      try {
         String decompressedPath = configDir + "SpamDiary_1Decompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "SpamDiary_1.bmm", decompressedPath) == -1) {
            restored = false;
         } else {
            BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));
            SpamDiaryDatabase database = SpamDiaryDatabase.getInstance();
            database.open();
            ArrayList existingRecords = SpamDiaryDatabase.loadAll();
            int recordType = 0;
            long contactId = 0L;
            long time = 0L;
            if(existingRecords == null) {
               int flag = 0;
               String encodedContent = "";
               String number = "";

               while(true) {
                  String line = reader.readLine();
                  if(line == null) {
                     break;
                  }

                  if(line.length() > 0) {
                     // Fields in the order written by backupSpamDiary1
                     ArrayList fields = AppUtils.split(line, "\u1ea5\u1ea7");
                     int fieldIndex = 0;
                     int fieldCount = fields.size();
                     if(fieldCount > 0) {
                        recordType = Integer.parseInt((String)fields.get(0));
                        fieldIndex = 1;
                     }

                     if(fieldIndex < fieldCount) {
                        number = (String)fields.get(fieldIndex);
                        ++fieldIndex;
                     }

                     if(fieldIndex < fieldCount) {
                        time = Long.parseLong((String)fields.get(fieldIndex));
                        ++fieldIndex;
                     }

                     if(fieldIndex < fieldCount) {
                        contactId = Long.parseLong((String)fields.get(fieldIndex));
                        ++fieldIndex;
                     }

                     if(fieldIndex < fieldCount) {
                        encodedContent = (String)fields.get(fieldIndex);
                        ++fieldIndex;
                     }

                     if(fieldIndex < fieldCount) {
                        flag = Integer.parseInt((String)fields.get(fieldIndex));
                     }

                     SpamRecordBuilder builder = new SpamRecordBuilder(recordType, number, time);
                     builder.contactId = contactId;
                     builder.encodedContent = encodedContent;
                     builder.flag = flag;
                     database.insert(builder.build());
                  }
               }
            }

            (new File(decompressedPath)).delete();
            reader.close();
            restored = true;
         }
      } catch (FileNotFoundException e) {
      } catch (IOException e) {
      } catch (Exception e) {
      }

      return restored;
   }

   public static void restoreOptions(Context context) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      String storageState = Environment.getExternalStorageState();
      String configDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BKAV/";
      if("mounted".equals(storageState)) {
         configDir = configDir + "Config/";
         File backupFile = new File(configDir + "options.bmm");
         if(!backupFile.exists()) {
            return;
         }
      }

      try {
         String decompressedPath = configDir + "OptionsDecompress.txt";
         if(SmsBackup.decompressFile(context, configDir + "options.bmm", decompressedPath) != -1) {
            BufferedReader reader = new BufferedReader(new FileReader(decompressedPath));

            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  (new File(decompressedPath)).delete();
                  reader.close();
                  return;
               }

               // Each line is "key::true" or "key::false"
               ArrayList parts = AppUtils.split(line, "::");
               if(parts != null && parts.size() == 2) {
                  String key = (String)parts.get(0);
                  String value = (String)parts.get(1);
                  if(key != null && key.length() > 0 && value != null && (value.equals("true") || value.equals("false"))) {
                     editor.putBoolean(key, Boolean.parseBoolean(value));
                     editor.commit();
                  }
               }
            }
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }
}
