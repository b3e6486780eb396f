/*
 * Merges eleven primary and eleven alternate item lists into two newest-first LiveData feeds, and
 * sums two groups of eight integer counts into two count feeds. Setter objects replace one list or
 * count field and then call the matching refresh method. That method rebuilds the whole result
 * from every field and posts it, so a field write is only published once a refresh follows it.
 * getItems and getCount hand out these feeds by StreamMode, and clear resets other stores.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Single shared instance implementing StreamStore; every caller sees the same lists, counts and
 * LiveData feeds.
 */
object AllDataStreamProvider : StreamStore {
    /**
     * Posted by refreshPrimaryStreams; each refresh delivers a freshly built ArrayList, never one
     * of the source lists.
     */
    @JvmField
    val streamsLiveData = MediatorLiveData<List<StreamItem>>()
    @JvmField
    val altStreamsLiveData = MediatorLiveData<List<StreamItem>>()
    @JvmField
    val countLiveData = MediatorLiveData<Int>()
    @JvmField
    val altCountLiveData = MediatorLiveData<Int>()

    /**
     * The shown setters replace a list field whole instead of mutating it, and
     * CopyOnWriteArrayList iteration works on a snapshot, so a merge reads either the old list or
     * the new one.
     */
    @JvmField
    var firstStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var secondStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var thirdStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var fourthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var fifthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var sixthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var seventhStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var eighthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var ninthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var tenthStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var eleventhStreams = CopyOnWriteArrayList<StreamItem>()

    @JvmField
    var firstAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var secondAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var thirdAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var fourthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var fifthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var sixthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var seventhAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var eighthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var ninthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var tenthAltStreams = CopyOnWriteArrayList<StreamItem>()
    @JvmField
    var eleventhAltStreams = CopyOnWriteArrayList<StreamItem>()

    /**
     * Counts start at 0 and setters store null as 0, so a source that never reported adds nothing
     * to its sum.
     */
    @JvmField
    var primaryCountA = 0
    @JvmField
    var primaryCountB = 0
    @JvmField
    var primaryCountC = 0
    @JvmField
    var primaryCountD = 0
    @JvmField
    var primaryCountE = 0
    @JvmField
    var primaryCountF = 0
    @JvmField
    var primaryCountG = 0
    @JvmField
    var primaryCountH = 0

    @JvmField
    var secondaryCountA = 0
    @JvmField
    var secondaryCountB = 0
    @JvmField
    var secondaryCountC = 0
    @JvmField
    var secondaryCountD = 0
    @JvmField
    var secondaryCountE = 0
    @JvmField
    var secondaryCountF = 0
    @JvmField
    var secondaryCountG = 0
    @JvmField
    var secondaryCountH = 0

    /**
     * Merges all eleven primary lists; ninthStreams is passed third, which matters only for items
     * with equal timestamps, since the stable sort keeps their concatenation order.
     */
    @JvmStatic
    fun refreshPrimaryStreams() {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, observers receive only the last one.
        streamsLiveData.postValue(combineLists(
            firstStreams,
            secondStreams,
            ninthStreams,
            thirdStreams,
            fourthStreams,
            fifthStreams,
            sixthStreams,
            seventhStreams,
            eighthStreams,
            tenthStreams,
            eleventhStreams,
        ))
    }

    /**
     * Same merge for the alternate lists, passed in field order.
     */
    @JvmStatic
    fun refreshSecondaryStreams() {
        altStreamsLiveData.postValue(combineLists(
            firstAltStreams,
            secondAltStreams,
            thirdAltStreams,
            fourthAltStreams,
            fifthAltStreams,
            sixthAltStreams,
            seventhAltStreams,
            eighthAltStreams,
            ninthAltStreams,
            tenthAltStreams,
            eleventhAltStreams,
        ))
    }

    // The primaryCount* totals feed the SECONDARY mode's count.
    @JvmStatic
    fun refreshPrimaryCount() {
        // Example: A=3, B=4 and the rest 0 post 7; Int addition wraps, so two counts of
        // Int.MAX_VALUE sum to -2.
        val total = primaryCountA +
            primaryCountB +
            primaryCountC +
            primaryCountD +
            primaryCountE +
            primaryCountF +
            primaryCountG +
            primaryCountH
        altCountLiveData.postValue(total)
    }

    // The secondaryCount* totals feed the PRIMARY mode's count.
    @JvmStatic
    fun refreshSecondaryCount() {
        // Example: C=2, H=5 and the rest 0 post 7 to countLiveData.
        val total = secondaryCountA +
            secondaryCountB +
            secondaryCountC +
            secondaryCountD +
            secondaryCountE +
            secondaryCountF +
            secondaryCountG +
            secondaryCountH
        countLiveData.postValue(total)
    }

    /**
     * Synchronized on the object, so concurrent refreshes build their lists one at a time; the
     * post happens after the lock is released. Example: [t=5, t=1] and [t=3] merge to [5, 3, 1].
     */
    @Synchronized
    fun combineLists(vararg lists: List<StreamItem>): ArrayList<StreamItem> {
        val all = ArrayList<StreamItem>()
        for (list in lists) {
            all.addAll(list)
        }
        // Stable sort with the largest timestamp first; ties keep the order the lists were passed
        // in.
        all.sortByDescending { it.timestamp }
        return all
    }

    /**
     * Returns the same LiveData instance on every call, so observers attach to the feed that the
     * refresh methods post into.
     */
    override fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>> {
        return when (mode) {
            StreamMode.All -> streamsLiveData
            StreamMode.Live -> altStreamsLiveData
        }
    }

    /**
     * Given the crossover noted on the count refreshers, StreamMode.All here reports the
     * secondaryCount fields and StreamMode.Live the primaryCount fields.
     */
    override fun getCount(mode: StreamMode): MutableLiveData<Int> {
        return when (mode) {
            StreamMode.All -> countLiveData
            StreamMode.Live -> altCountLiveData
        }
    }

    /**
     * Resets ten other stores in this order and leaves this object's own lists and counts
     * untouched. StreamCacheA and StreamCacheB clear through setValue, which LiveData allows only
     * on the main thread, so call this there.
     */
    override fun clear() {
        CopyOnWriteStreamStore.clear()
        StreamStateFour.clear()
        StreamCacheB.clear()
        StreamStateTwo.clear()
        StreamCacheA.clear()
        FallbackStreamStore.clear()
        StreamStateOne.clear()
        ArrayListStreamStore.clear()
        StreamStateThree.clear()
        PendingStreamStore.clear()
    }
}
