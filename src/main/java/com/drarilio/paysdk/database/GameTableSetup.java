package com.drarilio.paysdk.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The GameTB schema of PaySdkDatabase: one row a game, with the fields the game results carry.
 */
public class GameTableSetup {

	public static void createTable(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		// IF NOT EXISTS makes the call harmless when the table is already there.
		sql.append("CREATE TABLE IF NOT EXISTS ").append("GameTB").append("(");

		// One row per package; inserting a package twice conflicts on the key.
		sql.append("package_name").append(" varchar(256) primary key, ");
		sql.append("name").append(" varchar(256), ");
		sql.append("category").append(" varchar(128), ");
		sql.append("icon_url").append(" varchar(1024), ");
		sql.append("dl_url").append(" varchar(1024), ");
		sql.append("version").append(" varchar(64), ");
		// apk_size is kept as text, not as a number.
		sql.append("apk_size").append(" varchar(64), ");
		sql.append("rating").append(" real, ");
		sql.append("description").append(" varchar(1024)");
		sql.append(")");

		db.execSQL(sql.toString());
	}
}
