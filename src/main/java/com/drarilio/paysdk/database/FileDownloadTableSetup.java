package com.drarilio.paysdk.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The FileDownloadTB schema, shared by SdkDatabaseHelper and PaySdkDatabase.
 */
public class FileDownloadTableSetup {

	public static void createTable(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		// IF NOT EXISTS lets both helpers call this on a database that already has the table.
		sql.append("CREATE TABLE IF NOT EXISTS ").append("FileDownloadTB").append("(");

		// The identifier is the key, so a second row with the same one fails to insert.
		sql.append("indentifier").append(" varchar(64) primary key, ");
		// SQLite does not enforce varchar lengths; they only name the type.
		sql.append("CreateTime").append(" varchar(128), ");
		sql.append("packageName").append(" varchar(256), ");
		sql.append("game_name").append(" varchar(256), ");
		sql.append("downloadUrl").append(" varchar(1024), ");
		sql.append("picUrl").append(" varchar(1024), ");
		sql.append("totalSize").append(" integer, ");
		sql.append("cancelStatus").append(" integer");
		sql.append(")");

		db.execSQL(sql.toString());
	}
}
