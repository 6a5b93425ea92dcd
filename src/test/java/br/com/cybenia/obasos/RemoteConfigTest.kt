/*
 * Tests CachedConfigFetcher, which reads a JSON config file from app storage on a single-thread
 * executor. store writes the given text, if any, to a private file of that name and wraps it in a
 * ConfigStore. finished queues an empty job and waits for it; because the one thread runs jobs in
 * order, the read queued before it has ended by then, and the task must be complete. The tests
 * show that one task is shared by later calls while it is pending or after it succeeds, that a
 * missing file or bad JSON completes with a null result, and that a failed read is not kept.
 */
package br.com.cybenia.obasos

import app.remoteconfig.internal.CachedConfigFetcher
import app.remoteconfig.internal.ConfigContainer
import app.remoteconfig.internal.ConfigStore
import br.com.cybenia.obasos.TestPhone.app
import com.google.android.gms.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val executor = Executors.newSingleThreadExecutor()

    private fun store(namespace: String, content: String? = null): ConfigStore {
        content?.let { app.openFileOutput(namespace, 0).use { out -> out.write(it.toByteArray()) } }
        return ConfigStore(app, namespace)
    }

    private fun finished(task: Task<ConfigContainer>): Task<ConfigContainer> {
        executor.submit {}.get(5, TimeUnit.SECONDS)
        assertTrue(task.isComplete)
        return task
    }

    @Test
    fun aStoredConfigIsReadBackAndSharedByLaterCallers() {
        val fetcher = CachedConfigFetcher(executor, store("firebase_defaults.json", """{"configs_key":{"sos":"on"}}"""))
        val task = fetcher.fetchConfig()
        assertSame(task, fetcher.fetchConfig())
        assertEquals("on", finished(task).result.containerJson.getJSONObject("configs_key").getString("sos"))
        assertSame(task, fetcher.fetchConfig())
    }

    @Test
    fun aMissingFileOrBadJsonGivesNull() {
        assertNull(finished(CachedConfigFetcher(executor, store("missing.json")).fetchConfig()).result)
        assertNull(finished(CachedConfigFetcher(executor, store("bad.json", "{not json")).fetchConfig()).result)
    }

    @Test
    fun aFailedReadIsReplacedByANewOne() {
        // Unlike a missing file, this name makes the task fail instead of succeeding with null,
        // and the next call starts a fresh task.
        val fetcher = CachedConfigFetcher(executor, store("nested/path.json"))
        val failed = finished(fetcher.fetchConfig())
        assertFalse(failed.isSuccessful)
        assertNotSame(failed, fetcher.fetchConfig())
    }
}
