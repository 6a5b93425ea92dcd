package br.com.cybenia.obasos.data.local.database.helper

import androidx.room.RoomDatabase
import app.data.dao.SosCallQueueDao
import app.data.dao.SosContactDao
import app.data.dao.SosStateDao

/**
 * Accessor names differ from their DAO types: baseDao returns SosCallQueueDao.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun sosDao(): SosContactDao

    abstract fun baseDao(): SosCallQueueDao

    abstract fun settingsDao(): SosStateDao
}
