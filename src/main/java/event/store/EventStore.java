/*
 * Persists session events as separate UTF-8 JSON files and prunes them to a configured cap. It
 * also lists stored files and session ids. File names come from a per-instance atomic counter, and
 * EventFileWriter decides where files live. After each write, the session's counted event files
 * are sorted and the surplus deleted.
 */
package event.store;

import android.util.Log;

import androidx.annotation.NonNull;

import encoding.Encoder;

import com.applovin.exoplayer2.j.l_2;
import com.applovin.exoplayer2.j.n_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import device.info.DeviceInfoReport;

import json.EventSerializer;

import serialization.Serializers;

import settings.SettingsProvider;
import settings.SettingsSource;

public final class EventStore {
    @NonNull
    public final SettingsSource fileWriter;
    public final EventFileWriter fileStore;
    public static final int MAX_EVENT_FILES;
    public static final Charset UTF_8;
    public static final n_2 comparator;
    public static final Encoder encoder;
    public static final Serializers serializer;
    /**
     * Starts at zero for each instance. getAndIncrement gives each concurrent write a distinct id.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        // Reads 8 KB chunks until read returns no more bytes, then decodes the whole buffer at
        // once so multi-byte characters split across chunks stay intact.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            int read;
            while((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }

        return new String(output.toByteArray(), UTF_8);
    }

    public static void writeFile(File file, String data) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            outputStreamWriter.write(data);
        }
    }

    public final void deleteFiles(List<File> fileList) {
        for (File file : fileList) {
            file.delete();
        }
    }

    public final void persistEvent(@NonNull DeviceInfoReport.Session.Event event, @NonNull String sessionId, boolean disableArtificialClock) {
        // The settings source must be a SettingsProvider. maxEvents is read on every call, so a
        // changed setting applies to the next write.
        int maxEvents = ((SettingsProvider) this.fileWriter).getSettings().eventConfig.maxEvents;
        EventSerializer eventSerializer = Serializers.JSON;
        StringWriter sw = new StringWriter();
        // A serialisation failure is swallowed, and whatever was written so far, possibly nothing,
        // is still saved.
        try {
            eventSerializer.serialize(event, sw);
        } catch (IOException e) {
        }
        String eventJson = sw.toString();
        AtomicInteger atomicInteger = this.eventCounter;
        int eventId = atomicInteger.getAndIncrement();
        // Zero-padding to ten digits keeps string order equal to counter order. For example, id 42
        // gives "event0000000042", or "event0000000042_" with the artificial clock disabled.
        String formatEventId = String.format(Locale.US, "%010d", Integer.valueOf(eventId));
        StringBuilder stringBuilder = new StringBuilder("event");
        stringBuilder.append(formatEventId);
        stringBuilder.append(disableArtificialClock ? "_" : "");
        try {
            File eventFile = this.fileStore.getEventFile(sessionId, stringBuilder.toString());
            writeFile(eventFile, eventJson);
        } catch (IOException e) {
            Log.w("EventStore", "Could not write event file for session " + sessionId, e);
        }

        EventFileWriter eventFileWriter = this.fileStore;
        EventFileFilter filter = EventFileFilter.INSTANCE;
        File sessionDir = eventFileWriter.getSessionDir(sessionId);
        // Files ending in "_" are filtered out, so they neither count toward maxEvents nor get
        // pruned.
        File[] sessionFiles = sessionDir.listFiles(filter);
        List<File> eventFiles = EventFileWriter.asList(sessionFiles);
        Collections.sort(eventFiles, l_2.e);
        // Delete the oldest event files until no more than maxEvents remain
        int keepFiles = eventFiles.size();
        for (File file : eventFiles) {
            // For example, with maxEvents 5 and 7 listed files, the first two in sort order are
            // deleted and the loop then returns.
            if (keepFiles > maxEvents) {
                EventFileWriter.deleteFile(file);
                keepFiles--;
            } else {
                return;
            }
        }
    }

    public final List<File> loadAllFiles() {
        ArrayList<File> fileList = new ArrayList<>();
        fileList.addAll(this.fileStore.listOpenFiles());
        fileList.addAll(this.fileStore.listClosedFiles());
        n_2 mtimeComp = comparator;
        // Open and closed files are sorted together, while pending files are sorted separately and
        // appended, so pending files always come last.
        Collections.sort(fileList, mtimeComp);
        List<File> pendingFiles = this.fileStore.listPendingFiles();
        Collections.sort(pendingFiles, mtimeComp);
        fileList.addAll(pendingFiles);
        return fileList;
    }

    public final SortedSet<String> listSessionIds() {
        EventFileWriter eventFileWriter = this.fileStore;
        List<String> sessionIds = EventFileWriter.asList(eventFileWriter.sessionsDir.list());

        // The TreeSet drops duplicate ids. The descending view returns them from highest to lowest
        // string order and stays backed by the set.
        TreeSet<String> sessionIdList = new TreeSet<>(sessionIds);
        return sessionIdList.descendingSet();
    }

    public EventStore(EventFileWriter eventFileWriter, SettingsSource settingsSource) {
        this.fileStore = eventFileWriter;
        this.fileWriter = settingsSource;
    }

    static {
        MAX_EVENT_FILES = 15;
        UTF_8 = Charset.forName("UTF-8");
        comparator = n_2.f;
        serializer = new Serializers();
        encoder = Encoder.DEFAULT;
    }
}
