package br.com.cybenia.obasos.data.local.database.helper

import androidx.room.RoomDatabase
import app.data.dao.SosCallQueueDao
import app.data.dao.SosContactDao
import app.data.dao.SosStateDao

/**
 * One accessor per DAO; AppDatabase_Impl builds each DAO once.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun sosContactDao(): SosContactDao

    abstract fun sosCallQueueDao(): SosCallQueueDao

    abstract fun sosStateDao(): SosStateDao
}
