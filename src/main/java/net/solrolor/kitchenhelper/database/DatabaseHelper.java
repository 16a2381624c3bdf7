/*
 * Opens the app's SQLite database on demand and keeps one writable connection cached.
 * getWritableDatabase returns that connection while it is open and writable. Otherwise it opens
 * the file through FileUtils, falling back to the app's private database directory, or opens an
 * in-memory database when the name is null. It then compares the stored version with the wanted
 * one and runs the subclass's onCreate or onUpgrade in a transaction before caching the result.
 * The method is synchronized, so threads share the one instance.
 */
package net.solrolor.kitchenhelper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import java.io.File;

import net.solrolor.kitchenhelper.utils.FileUtils;

/**
 * Helper for database
 */
public abstract class DatabaseHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	// 数据库包含一个指向当前打开数据库的引用
	private SQLiteDatabase database = null;

	// 当前是否在初始化一个数据库
	private boolean initializing = false;

	// 对 Context 的引用
	private final Context context;

	// 数据库名称
	private final String name;

	// 创建时提供的CursorFactory
	private final CursorFactory factory;

	// 数据库版本
	private final int version;

	// 构造函数，版本号必须 >= 1
	public DatabaseHelper(Context context, String name, CursorFactory factory, int version) {
		// A new database reports version 0, so the wanted version has to be above 0 for onCreate
		// ever to be triggered.
		if (version < 1) {
			throw new IllegalArgumentException("Version must be >= 1, was " + version);
		}

		this.context = context;
		this.name = name;
		this.factory = factory;
		this.version = version;
	}

	// 【需要被重载】数据库首次创建时调用
	public abstract void onCreate(SQLiteDatabase db);

	// 【需要被重载】数据库版本变更时调用
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	// 不需要方法 overriding ，【可选的方法】，可以提供更多额外的功能实现
	public void onOpen(SQLiteDatabase db) {}

	/**
	 * Get a writable database
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {
		// A connection closed by a caller fails isOpen and gets reopened below.
		if (database != null && database.isOpen() && !database.isReadOnly()) {
			return database; // The database is already open for business
		}

		// initializing is true while a database is being opened, so a re-entrant call, for example
		// from onCreate, is stopped here instead of opening the file again.
		if (initializing) {
			throw new IllegalStateException("getWritableDatabase called recursively");
		}

		// 尚未创建，则打开或创建数据库
		boolean success = false;
		SQLiteDatabase db = null;
		try {
			initializing = true;
			if (name == null) {
				db = SQLiteDatabase.create(null);
			} else {
				File path = FileUtils.getDatabaseFile(context, name);
				if (path != null) {
					db = SQLiteDatabase.openOrCreateDatabase(path.getPath(), factory);
				} else {
					// Mode 0 is Context.MODE_PRIVATE.
					db = context.openOrCreateDatabase(name, 0, factory);
				}
			}
			int version = db.getVersion();
			if (version != this.version) {
				db.beginTransaction();
				try {
					// A stored version of 0 marks a new database, so onCreate runs; any other
					// mismatch, for example stored 1 and wanted 2, goes to onUpgrade. The version
					// is written inside the same transaction, so an exception leaves both schema
					// and version as they were.
					if (version == 0) {
						onCreate(db);
					} else {
						onUpgrade(db, version, this.version);
					}
					db.setVersion(this.version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			onOpen(db);
			success = true;
			return db;
		} finally {
			// On success the new connection replaces the cached one, and the old one is closed. On
			// failure the half-opened connection is closed, the cache stays as it was, and the
			// exception propagates.
			initializing = false;
			if (success) {
				if (database != null) {
					try {
						database.close();
					} catch (Exception e) {
					}
				}
				database = db;
			} else {
				if (db != null) {
					db.close();
				}
			}
		}
	}
}
