/*
 * Abstract Room database whose single abstract accessor yields the ConfigDao; a concrete subclass
 * implements it.
 */
package com.vellania.imc.data.source.local;

import androidx.room.RoomDatabase;

import app.config.dao.ConfigDao;

public abstract class ConfigDatabase extends RoomDatabase {
	public abstract ConfigDao getConfigDao();
}
