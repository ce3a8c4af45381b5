/*
 * Keeps string records in one SQLite table per subclass, keyed by a unique text main property,
 * with every other column typed TEXT. Abstract methods supply the database name, table name, main
 * property and the ordered sub properties; that order fixes the indexes used by the int and array
 * overloads. The constructor opens the database and either creates the table or adds any sub
 * property column it lacks. Writes go through putValue, which updates an existing row or inserts a
 * new one; reads return one value, a whole row as an array, or the list of keys.
 */
package iec.utils.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class MyIECSQLDatabase implements MyIECSQLDataSource{
	/*
	 * SQL 存储结构
	 * main_property(TEXT UNIQUE NOT NULL)|...
	 */
	private static final String MAIN_PROPERTY_TYPE = "TEXT UNIQUE NOT NULL";
	private static final String OTHER_PROPERTY_TYPE = "TEXT";
	
	/**
	 * Opened in the constructor and used by every method; closeDB closes it.
	 */
	SQLiteDatabase myDataBase;

	/**
	 * 构造函数
	 */
	public MyIECSQLDatabase(final Context context) {
		// open database or create it if does not exist
		myDataBase = context.openOrCreateDatabase(getDatabaseName(), Context.MODE_PRIVATE, null);
		//判断表是否存在
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows but still reports the table's columns; if the table is
			// missing the query throws, cursor stays null and the code falls through to CREATE
			// TABLE.
			cursor = myDataBase.rawQuery("SELECT * FROM "+getTableName()+" LIMIT 0", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null && cursor.getColumnCount() > 0) {
			//查询缺失的字段并插入到数据库中
			List<String> needInstertColumns = new ArrayList<String>();
			for (int i=0; i<getSubPropertyCount(); i++) {
				// getColumnIndex gives -1 for a sub property the existing table lacks, which marks
				// it for ALTER TABLE.
				if (cursor.getColumnIndex(getSubPropertyAt(i)) == -1) {
					needInstertColumns.add(getSubPropertyAt(i));
				}
			}
			cursor.close();
			if (needInstertColumns.size() > 0) {
				// For table t and missing column c this runs "ALTER TABLE t ADD COLUMN c TEXT"; a
				// failure on one column is printed and the rest still run.
				String alterPrefix = "ALTER TABLE " + getTableName() + " ADD COLUMN ";
				String columnType = " "+OTHER_PROPERTY_TYPE;
				for (int i=0; i<needInstertColumns.size(); i++) {
					try {
						myDataBase.execSQL(alterPrefix + needInstertColumns.get(i) + columnType);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
			// An existing table is never recreated, so its rows survive.
			return;
		}
		
		// For table t, main property id and sub properties a and b this builds "CREATE TABLE t(id
		// TEXT UNIQUE NOT NULL,a TEXT,b TEXT);", with the main property first.
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.append("CREATE TABLE ");
		sqlStr.append(getTableName());
		sqlStr.append("(");
		sqlStr.append(getMainProperty());
		sqlStr.append(" ");
		sqlStr.append(MAIN_PROPERTY_TYPE);
		for (int i=0; i<getSubPropertyCount(); i++) {
			sqlStr.append(",");
			sqlStr.append(getSubPropertyAt(i));
			sqlStr.append(" ");
			sqlStr.append(OTHER_PROPERTY_TYPE);
		}
		sqlStr.append(");");
		try {
			myDataBase.execSQL(sqlStr.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重置表达数据
	 */
	public void resetDatabase() {
		// Deletes every row but keeps the table and its columns.
		myDataBase.delete(getTableName(), null, null);
	}
	
	/**
	 * delete datas
	 * @param mainPrpt 主键字段
	 * @return 是否删除成功
	 */
	public boolean deleteDatas(String mainPrpt) {
		// True only when exactly one row was deleted; the UNIQUE main property allows at most one
		// match.
		return myDataBase.delete(getTableName(), getMainProperty() + "=?", new String[]{mainPrpt}) == 1;
	}
	
	public boolean deleteDatas(String[] mainPrpts) {
		if (mainPrpts != null && mainPrpts.length > 0) {
			// one placeholder per key
			StringBuilder where = new StringBuilder(getMainProperty()).append(" IN (");
			for (int i=0; i<mainPrpts.length; i++) {
				where.append(i == 0 ? "?" : ",?");
			}
			where.append(")");
			// For keys {"x","y"} the clause is "id IN (?,?)"; true when at least one row was
			// removed.
			return myDataBase.delete(getTableName(), where.toString(), mainPrpts) > 0;
		}
		return false;
	}
	
	/**
	 * Searches only the sub properties, so the main property's name or an unknown name gives -1.
	 */
	private int getIndexOfColume(String columeName) {
		int index = -1;
		for (int i=0; i<getSubPropertyCount(); i++) {
			if (getSubPropertyAt(i).equals(columeName)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * 更新数据，没有主键的上，插入主键
	 * @param mainPrpt 主键
	 * @param columeName 字段名称
	 * @param data 更新内容
	 * @return 更新是否成功
	 */
	public boolean updateDatas(String mainPrpt, String columeName, String data) {
		boolean success = false;
		int index = getIndexOfColume(columeName);
		// An unknown column name returns false without touching the table.
		if (index >= 0) {
			success = updateDatas(mainPrpt, index, data);
		}
		return success;
	}
	
	public boolean updateDatas(String mainPrpt, int index, String data) {
		boolean success = false;
		ContentValues cV = new ContentValues();
		// Null or empty data writes nothing and returns false, so this overload cannot blank a
		// column.
		if (data != null && data.length() > 0) {
			cV.put(getSubPropertyAt(index), data);
			success = putValue(mainPrpt, cV);
		}
		return success;
	}
	
	public boolean updateDatas(String mainPrpt, String[] datas) {
		ContentValues cV = new ContentValues();
		// Entry i goes to sub property i, and entries beyond the shorter of the two lengths are
		// ignored. Null or empty entries are left out, so an update keeps those columns and an
		// insert leaves them NULL.
		for (int i=0; i<getSubPropertyCount() && i<datas.length; i++) {
			if (datas[i] != null && datas[i].length() > 0) {
				cV.put(getSubPropertyAt(i), datas[i]);
			}
		}
		if (cV.size() > 0) {
		 	return putValue(mainPrpt, cV);
		}
		return false;
	}
	
	/**
	 * Looks up the row by key, then updates it or inserts it with the key added to cV.
	 */
	private boolean putValue(String mainPrpt, ContentValues cV) {
		boolean success = false;
		//判断表内是否存在数据
		Cursor cursor = null;
		try {
			cursor = myDataBase.query(getTableName(), null, getMainProperty() + "=?", new String[]{mainPrpt}, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With a row present, success means exactly one row was updated.
		if (cursor != null && cursor.getCount() > 0 && cursor.getColumnCount() > 1) {
			//如果有
			cursor.close();
			//执行更新
			success = myDataBase.update(getTableName(), cV, getMainProperty() + "=?", new String[]{mainPrpt}) == 1;
		}else{
			// With no matching row, or when the query threw, the key is put into cV and a new row
			// is inserted; insert returns -1 on failure.
			if (cursor != null) {
				cursor.close();
			}
			//如果没有
			cV.put(getMainProperty(), mainPrpt);
			//执行写入
			success = myDataBase.insert(getTableName(), null, cV) != -1;
		}
		return success;
	}
	
	/**
	 * 获取数据
	 * @param mainPrpt 主键
	 * @param columeName 字段名称
	 * @return 字段内容
	 */
	public String getDataByMainPrpt(String mainPrpt, String columeName) {
		String data = null;
		int index = getIndexOfColume(columeName);
		if (index >= 0) {
			data = getDataByMainPrpt(mainPrpt, index);
		}
		return data;
	}
	
	public String getDataByMainPrpt(String mainPrpt, int index) {
		String data = null;
		// Out-of-range indexes return null without querying.
		if (index >= 0 && index < getSubPropertyCount()) {
			Cursor cursor = null;
			try {
				cursor = myDataBase.query(getTableName(), new String[]{getSubPropertyAt(index)}, getMainProperty() + "=?", new String[]{mainPrpt}, null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Null when no row matches or the column holds NULL.
					data = cursor.getString(0);
				}
				cursor.close();
			}
		}
		return data;
	}
	
	public String[] getDataByMainPrpt(String mainPrpt) {
		String []datas = null;
		
		Cursor cursor = null;
		try {
			cursor = myDataBase.query(getTableName(), null, getMainProperty() + "=?", new String[]{mainPrpt}, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when no row has this key.
		if (cursor != null && cursor.getCount() > 0 && cursor.getColumnCount() > 1) {
			cursor.moveToFirst();
			datas = new String[getSubPropertyCount()];
			boolean isNull = true;
			StringBuffer sb = new StringBuffer();
			sb.append("(");
			for (int i=0; i<datas.length; i++) {
				// A sub property missing from the table leaves null in its slot.
				int index = cursor.getColumnIndex(getSubPropertyAt(i));
				if (index < 0) {
					datas[i] = null;
				}else {
					datas[i] = cursor.getString(index);
					// A stored "null" in any letter case counts as empty, like SQL NULL.
					if (datas[i] != null && !"null".equalsIgnoreCase(datas[i])) {
						isNull = false;
					}
				}
				sb.append(getSubPropertyAt(i));
				sb.append(" = ");
				sb.append(datas[i]);
				if (i < datas.length - 1) {
					sb.append(", ");
				}
			}
			sb.append(")");
			cursor.close();
			// A row whose every sub property is empty comes back as null, the same as a missing
			// row.
			if (isNull) {
				datas = null;
			}
		}else {
			if (cursor != null) {
				cursor.close();
			}
			datas = null;
		}
		return datas;
	}
	
	/**
	 * 获取全部主键ID
	 * @return 主键ID数组
	 */
	public List<String> getAllId() {
		return getAllId(null, false);
	}
	
	public List<String> getAllId(String orderByColumnName, boolean isAsc) {
		return getAllId(orderByColumnName, isAsc, null, null);
	}

    public List<String> getAllId(String orderByColumnName, boolean isAsc,String selection,String[] selectionArgs) {
        List<String> datas = new ArrayList<String>();

        String orderNSort = null;
        // For column name and isAsc true this gives "name COLLATE NOCASE ASC", a case-insensitive
        // sort; a null or empty name leaves the order to SQLite.
        if(orderByColumnName!=null && orderByColumnName.length() > 0){
            if (isAsc) {
                orderNSort = orderByColumnName + " COLLATE NOCASE ASC";
            }else {
                orderNSort = orderByColumnName + " COLLATE NOCASE DESC";
            }
        }
        // An empty selection also drops selectionArgs, so every row is returned.
        if (selection == null || selection.length() == 0) {
            selection = null;
            selectionArgs = null;
        }
        try {
            // Column 0 of each row is taken as the key; the constructor's CREATE TABLE lists the
            // main property first and ALTER TABLE only appends, so column 0 is the key for tables
            // built here.
            Cursor cursor = myDataBase.query(getTableName(), null, selection, selectionArgs, null, null, orderNSort);
            if (cursor != null) {
                // moveToFirst reads the first row and moveToNext the rest, each row once.
                if (cursor.moveToFirst()) {
                    datas.add(cursor.getString(0));
                }
                while (cursor.moveToNext()) {
                    datas.add(cursor.getString(0));
                }
                cursor.close();
            }
        } catch (Exception e) {
            // An exception keeps the keys read so far, possibly none.
            e.printStackTrace();
        }
        return datas;
    }
	
	public void closeDB() {
		if(myDataBase != null && myDataBase.isOpen()){
			myDataBase.close();
		}
	}
	
	public boolean isOpen() {
		return myDataBase != null && myDataBase.isOpen();
	}
	
}
