/*
 * Holds four SQLite tables (pincodes, ifsc_codes, vehicle_codes, std_codes) behind one shared
 * helper, fills them from '|' separated raw resources and answers lookups against them. Callers
 * get the helper from getInstance. The load methods insert rows in bulk, one transaction per file,
 * and the find methods read rows back into model objects or into string sets used as prefix
 * suggestions. The find methods skip the query on null input and swallow query exceptions. A
 * schema version change drops every table, so the load methods must run again before any lookup
 * finds data.
 */
package com.code.search.database;

import com.code.search.model.BankBranchInfo;
import com.code.search.model.PinCodeRecord;
import com.code.search.model.PostalCodeInfo;
import com.code.search.model.StdCodeInfo;

import au.com.bytecode.opencsv.CSVReader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * SQLiteOpenHelper runs onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than the one passed below; both happen inside the first getWritableDatabase
 * call.
 */
public class CodeDatabase extends SQLiteOpenHelper {
    /**
     * Assigned only in getInstance, under the class lock, so every caller shares this object and
     * its connection.
     */
    private static CodeDatabase instance = null;

    /**
     * Optional shared result set for the suggestion queries; when it is null, getCache hands out a
     * new set instead.
     */
    private static HashSet<String> cache = null;

    /**
     * Opens a file named "parents" at schema version 4; the null factory selects the default
     * cursor. Raising the version makes onUpgrade wipe and recreate all four tables.
     */
    private CodeDatabase(Context context) {
        super(context, "parents", null, 4);
    }

    // One helper, and so one open connection, is shared by every caller. It holds the
    // application context, not the caller's screen.
    public static synchronized CodeDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CodeDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the static field once into a local, then returns it or a new empty set. When the
     * shared set is present, findBranches, findIfscDistricts, findIfscStates and
     * findPincodeDistricts all return that one object, so each of these calls clears what the
     * previous one returned.
     */
    private HashSet<String> getCache() {
        HashSet<String> current = cache;
        return current == null ? new HashSet<String>() : current;
    }

    /**
     * Exact match on v_state after trimming the input. The = operator uses SQLite's default binary
     * collation, so the case must match the stored state.
     */
    public ArrayList<PinCodeRecord> findVehiclesByState(Context context, String state) {
        ArrayList<PinCodeRecord> resultList = new ArrayList();
        if (state != null) {
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "SELECT * FROM vehicle_codes WHERE v_state= ?";
            Cursor cursor = null;
            try {
                // Column 0 is vehicle_id, so reading starts at index 1 and takes code, place and
                // state in onCreate's order.
                cursor = db.rawQuery(selectQuery, new String[]{state.trim()});
                if (cursor.moveToFirst()) {
                    do {
                        PinCodeRecord recordPin = new PinCodeRecord();
                        recordPin.setVehicleCode(cursor.getString(1));
                        recordPin.setPlace(cursor.getString(2));
                        recordPin.setState(cursor.getString(3));
                        resultList.add(recordPin);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Prefix search on place. Input " agr " is trimmed and bound into LIKE 'agr' || '%', that is
     * 'agr%'. SQLite's LIKE ignores ASCII case, so mixed-case input still matches the lowercase
     * places that loadStdCodes stores. At most 50 rows come back, in table order, since there is
     * no ORDER BY.
     */
    public ArrayList<StdCodeInfo> findStdCodesByPlace(String inputPlace) {
        ArrayList<StdCodeInfo> resultList = new ArrayList();
        if (inputPlace != null) {
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "SELECT * FROM std_codes WHERE std_place LIKE ? || '%' LIMIT 50";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{inputPlace.trim()});
                if (cursor.moveToFirst()) {
                    do {
                        StdCodeInfo bean = new StdCodeInfo();
                        // std_codes declares std_code before std_place, so index 1 is the code and
                        // index 2 is the place.
                        bean.setStdCode(cursor.getString(1));
                        bean.setPlaceName(cursor.getString(2));
                        resultList.add(bean);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Exact, case-sensitive match on all three values, with no trimming. The inputs must equal the
     * stored text, for example values taken from the findIfscStates and findBranches suggestions.
     */
    public ArrayList<BankBranchInfo> findIfscByBankStateBranch(String bank, String state, String branch) {
        ArrayList<BankBranchInfo> resultList = new ArrayList();
        if (bank != null && state != null && branch != null) {
            resultList.clear();
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "select * from ifsc_codes where bank = ? and state = ? and branch = ?";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{bank, state, branch});
                if (cursor.moveToFirst()) {
                    do {
                        BankBranchInfo details = new BankBranchInfo();
                        // Positions follow onCreate's ifsc_codes order: 1 bank, 2 ifsc, 3
                        // micr_code, 4 branch, 5 address, 6 contact, 7 city, 8 district, 9 state.
                        // Each value goes into the setter on its line, so setPostOfficeName
                        // receives the bank, setPinCode the IFSC and setContact the state. The
                        // other IFSC readers use the same mapping, and callers must read the bean
                        // with it.
                        details.setPostOfficeName(cursor.getString(1));
                        details.setPinCode(cursor.getString(2));
                        details.setBranchName(cursor.getString(3));
                        details.setDistrict(cursor.getString(4));
                        details.setState(cursor.getString(5));
                        details.setDivision(cursor.getString(6));
                        details.setCircle(cursor.getString(7));
                        details.setCity(cursor.getString(8));
                        details.setContact(cursor.getString(9));
                        resultList.add(details);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Only the district is uppercased; the bank is used as given. Because = is case-sensitive, a
     * row matches only when its district is stored in uppercase.
     */
    public List<BankBranchInfo> findIfscByBankDistrict(String district, String bank) {
        List<BankBranchInfo> resultList = new ArrayList();
        if (district != null && bank != null) {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                // A null column list selects every column, so the indexes below line up with those
                // in findIfscByBankStateBranch.
                cursor = db.query("ifsc_codes", null, "bank= ? and district= ?", new String[]{bank, district.toUpperCase()}, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        BankBranchInfo details = new BankBranchInfo();
                        details.setPostOfficeName(cursor.getString(1));
                        details.setPinCode(cursor.getString(2));
                        details.setBranchName(cursor.getString(3));
                        details.setDistrict(cursor.getString(4));
                        details.setState(cursor.getString(5));
                        details.setDivision(cursor.getString(6));
                        details.setCircle(cursor.getString(7));
                        details.setCity(cursor.getString(8));
                        details.setContact(cursor.getString(9));
                        resultList.add(details);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Each line is "place|code". Both fields are trimmed and lowercased, so " Ab | 12 " stores
     * place "ab" and code "12". A line with fewer than two tokens is logged and skipped, and
     * tokens after the second are ignored.
     */
    public void loadStdCodes(Context context, int resourceId) {
        if (context != null) {
            SQLiteDatabase db = getWritableDatabase();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)));
            // All inserts share one transaction, so the whole file is written in a single commit
            // rather than one commit per row.
            db.beginTransaction();
            // The reader is declared outside the try and used as an existing resource, so it is
            // closed when the block exits, however it exits.
            try (buffer) {
                while (true) {
                    String line = buffer.readLine();
                    if (line == null) {
                        break;
                    }
                    ContentValues initialValues = new ContentValues();
                    // Adjacent separators count as one, so empty fields
                    // are dropped rather than read as blank.
                    StringTokenizer tokens = new StringTokenizer(line, "|");
                    try {
                        // If the second token is missing, nextToken throws after the place is
                        // already in initialValues. The insert is skipped, and the next line
                        // starts with new ContentValues.
                        initialValues.put("std_place", tokens.nextToken().trim().toLowerCase());
                        initialValues.put("std_code", tokens.nextToken().trim().toLowerCase());
                        db.insert("std_codes", null, initialValues);
                    } catch (NoSuchElementException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // Success is marked on every path that reaches here, so a partly read file is
            // committed as far as it got.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Exact match on vehecle_code, the column name as spelled in onCreate. Every matching row
     * overwrites the same record, so with duplicates the last row read wins. With no match, or
     * with null input, the record comes back with no setter called.
     */
    public PinCodeRecord findVehicleByCode(String inputCode) {
        PinCodeRecord pincodeRecord = new PinCodeRecord();
        if (inputCode != null) {
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "select * from vehicle_codes where vehecle_code = ?";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{inputCode});
                if (cursor.moveToFirst()) {
                    do {
                        pincodeRecord.setVehicleCode(cursor.getString(1));
                        pincodeRecord.setPlace(cursor.getString(2));
                        pincodeRecord.setState(cursor.getString(3));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return pincodeRecord;
    }

    /**
     * Branch names starting with the typed text, within one exact bank and state, up to 50
     * distinct names. If any argument is null, the set is returned without being cleared.
     */
    public HashSet<String> findBranches(String bank, String state, String branch) {
        HashSet<String> branchesSet = getCache();
        if (bank != null && state != null && branch != null) {
            // Clearing matters when getCache returns the shared static set. It drops the previous
            // suggestion call's results, which also empties any set a caller still holds from that
            // call.
            branchesSet.clear();
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "select distinct branch from ifsc_codes where bank = ? and state = ? and branch like ? || '%' limit 50";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{bank, state, branch});
                if (cursor.moveToFirst()) {
                    do {
                        branchesSet.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return branchesSet;
    }

    /**
     * Same flow as loadStdCodes, for lines of the form "code|place|state", trimmed but with case
     * kept. Because StringTokenizer merges adjacent '|', a line such as "K1||S" yields only two
     * tokens, so it is logged and skipped.
     */
    public void loadVehicleCodes(Context context, int resourceId) {
        if (context != null) {
            SQLiteDatabase db = getWritableDatabase();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)));
            db.beginTransaction();
            try (buffer) {
                while (true) {
                    String line = buffer.readLine();
                    if (line == null) {
                        break;
                    }
                    ContentValues initialValues = new ContentValues();
                    StringTokenizer tokens = new StringTokenizer(line, "|");
                    try {
                        initialValues.put("vehecle_code", tokens.nextToken().trim());
                        initialValues.put("place", tokens.nextToken().trim());
                        initialValues.put("v_state", tokens.nextToken().trim());
                        db.insert("vehicle_codes", null, initialValues);
                    } catch (NoSuchElementException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Distinct codes starting with the input, with no trimming and no row limit. Each call builds
     * a new set rather than using getCache, so earlier results are left untouched.
     */
    public HashSet<String> findVehicleCodes(String inputCode) {
        HashSet<String> vehiclesSet = new HashSet();
        if (inputCode != null) {
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "select distinct vehecle_code from vehicle_codes where vehecle_code like ? || '%'";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{inputCode});
                if (cursor.moveToFirst()) {
                    do {
                        vehiclesSet.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return vehiclesSet;
    }

    /**
     * Reads lines of nine '|' separated fields in the order bank, ifsc, micr_code, branch,
     * address, contact, city, district, state. One compiled insert is reused for every row instead
     * of building ContentValues per line.
     */
    public void loadIfscCodes(Context context, int resourceId) {
        if (context != null) {
            SQLiteDatabase db = getWritableDatabase();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)));
            // Android opens this transaction in IMMEDIATE mode rather than EXCLUSIVE; as with the
            // other loaders, all rows land in one commit.
            db.beginTransactionNonExclusive();
            SQLiteStatement statement = db.compileStatement("insert into ifsc_codes ( bank,ifsc,micr_code,branch,address,contact,city,district,state) values (?,?,?,?,?,?,?,?,?);");
            // Both the reader and the compiled statement close when the block exits, normally or
            // through an exception.
            try (buffer; statement) {
                while (true) {
                    String line = buffer.readLine();
                    if (line == null) {
                        break;
                    }
                    // Every field between two '|' characters counts, empty ones too, so each value
                    // keeps its column. A line with fewer fields binds "" for the missing tail.
                    Iterator<String> tokens = Arrays.asList(line.split("\\|", -1)).iterator();
                    try {
                        // For example, "B|C1||Main" binds "B", "C1", an empty micr_code and "Main"
                        // from the split; the iterator then runs out, so slots 5 through 9 each
                        // fall into their catch and bind "".
                        statement.bindString(1, tokens.next().trim());
                    } catch (NoSuchElementException e) {
                        statement.bindString(1, "");
                        e.printStackTrace();
                    }
                    try {
                        statement.bindString(2, tokens.next().trim());
                    } catch (NoSuchElementException e2) {
                        statement.bindString(2, "");
                        e2.printStackTrace();
                    }
                    try {
                        statement.bindString(3, tokens.next().trim());
                    } catch (NoSuchElementException e3) {
                        statement.bindString(3, "");
                        e3.printStackTrace();
                    }
                    try {
                        statement.bindString(4, tokens.next().trim());
                    } catch (NoSuchElementException e4) {
                        statement.bindString(4, "");
                        e4.printStackTrace();
                    }
                    try {
                        statement.bindString(5, tokens.next().trim());
                    } catch (NoSuchElementException e5) {
                        statement.bindString(5, "");
                        e5.printStackTrace();
                    }
                    try {
                        statement.bindString(6, tokens.next().trim());
                    } catch (NoSuchElementException e6) {
                        statement.bindString(6, "");
                        e6.printStackTrace();
                    }
                    try {
                        statement.bindString(7, tokens.next().trim());
                    } catch (NoSuchElementException e7) {
                        statement.bindString(7, "");
                        e7.printStackTrace();
                    }
                    try {
                        statement.bindString(8, tokens.next().trim());
                    } catch (NoSuchElementException e8) {
                        statement.bindString(8, "");
                        e8.printStackTrace();
                    }
                    try {
                        statement.bindString(9, tokens.next().trim());
                    } catch (NoSuchElementException e9) {
                        statement.bindString(9, "");
                        e9.printStackTrace();
                    }
                    // Every slot is rebound before the next insert; clearBindings resets all nine
                    // in between.
                    statement.executeInsert();
                    statement.clearBindings();
                }
            } catch (IOException e10) {
                e10.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e11) {
                e11.printStackTrace();
            } catch (NullPointerException e12) {
                e12.printStackTrace();
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            // Closing affects the connection shared by every caller of the helper; the next
            // getWritableDatabase call opens it again.
            db.close();
        }
    }

    /**
     * District names that begin with the untrimmed input, matched by LIKE without regard to ASCII
     * case; the result comes through getCache and is cleared first, like findBranches.
     */
    public HashSet<String> findIfscDistricts(String district) {
        HashSet<String> districtSet = getCache();
        if (district != null) {
            districtSet.clear();
            SQLiteDatabase db = getWritableDatabase();
            // DISTINCT is applied before the limit, so up to 10 different districts return.
            String selectQuery = "select distinct district from ifsc_codes where district like ? || '%' limit 10";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{district});
                if (cursor.moveToFirst()) {
                    do {
                        districtSet.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return districtSet;
    }

    /**
     * Reads '|' separated records whose fields follow the pincodes column order, officename
     * through related_headoffice, and binds all 13 fields of a record before inserting it.
     */
    public void loadPincodes(Context context, int resourceId) {
        if (context != null) {
            SQLiteDatabase db = getWritableDatabase();
            // CSVReader keeps empty fields as empty strings, so columns do not shift as they do
            // with StringTokenizer in the std and vehicle loaders. A line with fewer than 13
            // fields throws ArrayIndexOutOfBoundsException before the insert and is skipped.
            // Fields past the 13th are ignored.
            CSVReader reader = new CSVReader(new InputStreamReader(context.getResources().openRawResource(resourceId)), '|');
            // Same immediate-mode transaction and reused compiled statement as loadIfscCodes.
            db.beginTransactionNonExclusive();
            SQLiteStatement statement = db.compileStatement("insert into pincodes ( officename , pincode , officeType , Deliverystatus , divisionname , regionname , circlename , taluk , districtname ,  statename ,telephone , related_suboffice , related_headoffice ) values (?,?,?,?,?,?,?,?,?,?,?,?,?);");
            try (reader; statement) {
                while (true) {
                    String[] record = reader.readNext();
                    if (record == null) {
                        break;
                    }
                    // These catches sit inside the loop, unlike those in loadIfscCodes, so a bad
                    // record is skipped and reading goes on. A record that fails partway leaves
                    // some slots bound, but the next record rebinds all 13 before its insert, so
                    // no value carries over.
                    try {
                        statement.bindString(1, record[0].trim());
                        statement.bindString(2, record[1].trim());
                        statement.bindString(3, record[2].trim());
                        statement.bindString(4, record[3].trim());
                        statement.bindString(5, record[4].trim());
                        statement.bindString(6, record[5].trim());
                        statement.bindString(7, record[6].trim());
                        statement.bindString(8, record[7].trim());
                        statement.bindString(9, record[8].trim());
                        statement.bindString(10, record[9].trim());
                        statement.bindString(11, record[10].trim());
                        statement.bindString(12, record[11].trim());
                        statement.bindString(13, record[12].trim());
                        statement.executeInsert();
                        statement.clearBindings();
                    } catch (NoSuchElementException e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    } catch (NullPointerException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            // A read error still commits the records read before it, and the shared connection is
            // then closed, as in loadIfscCodes.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Trims the input, unlike findIfscDistricts, and returns up to 10 distinct state names that
     * start with it, through getCache.
     */
    public HashSet<String> findIfscStates(String state) {
        HashSet<String> stateSet = getCache();
        if (state != null) {
            stateSet.clear();
            SQLiteDatabase db = getWritableDatabase();
            String selectQuery = "select distinct state from ifsc_codes where state like ? || '%' limit 10";
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, new String[]{state.trim()});
                if (cursor.moveToFirst()) {
                    do {
                        stateSet.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return stateSet;
    }

    /**
     * The IFSC is trimmed and uppercased before an exact match, so " ab01 " looks up "AB01".
     * Stored codes must be uppercase to be found, and the fields reach the bean through the
     * mapping described at findIfscByBankStateBranch.
     */
    public List<BankBranchInfo> findIfscByCode(String ifsc) {
        List<BankBranchInfo> resultList = new ArrayList();
        if (ifsc != null) {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("ifsc_codes", null, "ifsc = ? ", new String[]{ifsc.trim().toUpperCase()}, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        BankBranchInfo details = new BankBranchInfo();
                        details.setPostOfficeName(cursor.getString(1));
                        details.setPinCode(cursor.getString(2));
                        details.setBranchName(cursor.getString(3));
                        details.setDistrict(cursor.getString(4));
                        details.setState(cursor.getString(5));
                        details.setDivision(cursor.getString(6));
                        details.setCircle(cursor.getString(7));
                        details.setCity(cursor.getString(8));
                        details.setContact(cursor.getString(9));
                        resultList.add(details);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * The MICR code is trimmed but its case is kept, then compared exactly against micr_code.
     */
    public List<BankBranchInfo> findIfscByMicrCode(String micr_code) {
        List<BankBranchInfo> resultList = new ArrayList();
        if (micr_code != null) {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("ifsc_codes", null, "micr_code = ? ", new String[]{micr_code.trim()}, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        BankBranchInfo details = new BankBranchInfo();
                        details.setPostOfficeName(cursor.getString(1));
                        details.setPinCode(cursor.getString(2));
                        details.setBranchName(cursor.getString(3));
                        details.setDistrict(cursor.getString(4));
                        details.setState(cursor.getString(5));
                        details.setDivision(cursor.getString(6));
                        details.setCircle(cursor.getString(7));
                        details.setCity(cursor.getString(8));
                        details.setContact(cursor.getString(9));
                        resultList.add(details);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Exact district match with no trimming and no case change. The explicit column list makes
     * index 0 officename, so reads start at 0 here, while findPincodes asks for every column and
     * starts at 1.
     */
    public List<PostalCodeInfo> findPincodesByDistrict(String inputDistrict) {
        List<PostalCodeInfo> resultList = new ArrayList();
        if (inputDistrict != null) {
            String[] columns = new String[]{"officename", "pincode", "officeType", "Deliverystatus", "divisionname", "regionname", "circlename", "taluk", "districtname", "statename", "telephone", "related_suboffice", "related_headoffice"};
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("pincodes", columns, "districtname=?", new String[]{inputDistrict}, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        PostalCodeInfo postalInfo = new PostalCodeInfo();
                        postalInfo.setPostOfficeName(cursor.getString(0));
                        postalInfo.setPinCode(cursor.getString(1));
                        postalInfo.setOfficeType(cursor.getString(2));
                        postalInfo.setDeliveryStatus(cursor.getString(3));
                        postalInfo.setDivision(cursor.getString(4));
                        postalInfo.setRegion(cursor.getString(5));
                        postalInfo.setCircle(cursor.getString(6));
                        postalInfo.setTaluk(cursor.getString(7));
                        postalInfo.setDistrict(cursor.getString(8));
                        postalInfo.setState(cursor.getString(9));
                        postalInfo.setTelephone(cursor.getString(10));
                        postalInfo.setRelatedSubOffice(cursor.getString(11));
                        postalInfo.setRelatedHeadOffice(cursor.getString(12));
                        resultList.add(postalInfo);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * The distinct flag and the "10" limit build SELECT DISTINCT districtname ... LIMIT 10, the
     * same prefix suggestion as findIfscDistricts but over the pincodes table.
     */
    public HashSet<String> findPincodeDistricts(String searchString) {
        HashSet<String> districtSet = getCache();
        if (searchString != null) {
            districtSet.clear();
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(true, "pincodes", new String[]{"districtname"}, "districtname LIKE  ? || '%'", new String[]{searchString}, null, null, null, "10");
                if (cursor.moveToFirst()) {
                    do {
                        districtSet.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return districtSet;
    }

    /**
     * Exact match of the given text against pincode, with no trimming.
     */
    public List<PostalCodeInfo> findPincodes(String searchString) {
        List<PostalCodeInfo> resultList = new ArrayList();
        if (searchString != null) {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("pincodes", null, "pincode=?", new String[]{searchString}, null, null, null);
                // With every column selected, index 0 is the table's first, key column, so the
                // fields run from 1 (officename) to 13 (related_headoffice).
                if (cursor.moveToFirst()) {
                    do {
                        PostalCodeInfo postalInfo = new PostalCodeInfo();
                        postalInfo.setPostOfficeName(cursor.getString(1));
                        postalInfo.setPinCode(cursor.getString(2));
                        postalInfo.setOfficeType(cursor.getString(3));
                        postalInfo.setDeliveryStatus(cursor.getString(4));
                        postalInfo.setDivision(cursor.getString(5));
                        postalInfo.setRegion(cursor.getString(6));
                        postalInfo.setCircle(cursor.getString(7));
                        postalInfo.setTaluk(cursor.getString(8));
                        postalInfo.setDistrict(cursor.getString(9));
                        postalInfo.setState(cursor.getString(10));
                        postalInfo.setTelephone(cursor.getString(11));
                        postalInfo.setRelatedSubOffice(cursor.getString(12));
                        postalInfo.setRelatedHeadOffice(cursor.getString(13));
                        resultList.add(postalInfo);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return resultList;
    }

    /**
     * Runs only when the file has no tables yet. The column order declared here fixes the
     * positions that the find methods read by index, so adding or reordering a column shifts every
     * such read.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE pincodes(idINTEGER PRIMARY KEY,officename TEXT,pincode TEXT,officeType TEXT,Deliverystatus TEXT,divisionname TEXT,regionname TEXT,circlename TEXT,taluk TEXT,districtname TEXT,statename TEXT,telephone TEXT,related_suboffice TEXT,related_headoffice TEXT )");
        database.execSQL("CREATE TABLE ifsc_codes ( ifsc_id INTEGER PRIMARY KEY, bank TEXT, ifsc TEXT, micr_code TEXT, branch TEXT, address TEXT, contact TEXT, city TEXT, district TEXT, state TEXT )");
        database.execSQL("CREATE TABLE vehicle_codes ( vehicle_id INTEGER PRIMARY KEY, vehecle_code TEXT, place TEXT, v_state TEXT)");
        database.execSQL("CREATE TABLE std_codes ( std_id INTEGER PRIMARY KEY, std_code TEXT , std_place TEXT )");
    }

    /**
     * Any version increase drops all four tables and recreates them empty. No rows carry over, so
     * each load method must run again before lookups return data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS pincodes");
        database.execSQL("DROP TABLE IF EXISTS ifsc_codes");
        database.execSQL("DROP TABLE IF EXISTS std_codes");
        database.execSQL("DROP TABLE IF EXISTS vehicle_codes");
        onCreate(database);
    }
}
