package sun.jyc.cwm;

import android.system.Os;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowOs;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The kernel's side of file descriptors, which Robolectric only pretends, so that ExifInterface
 * can rewrite a file the app opened through ContentResolver.openFileDescriptor: lseek moves the
 * real file position and dup opens the file again. On Android, closing a stream made from a
 * descriptor leaves the descriptor open; on the JVM it closes it, so a closed one is opened again.
 */
@Implements(Os.class)
public class TestOs {

    private static final Map<FileDescriptor, Path> PATHS = new WeakHashMap<>();
    private static final List<RandomAccessFile> REOPENED = new ArrayList<>();

    private static Field number() throws NoSuchFieldException {
        Field number = FileDescriptor.class.getDeclaredField("fd");
        number.setAccessible(true);
        return number;
    }

    private static Path path(FileDescriptor fd) throws ReflectiveOperationException, IOException {
        if (fd.valid()) {
            PATHS.put(fd, Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number().getInt(fd))));
        } else if (PATHS.containsKey(fd)) {
            RandomAccessFile file = new RandomAccessFile(PATHS.get(fd).toFile(), "rw");
            REOPENED.add(file);
            number().setInt(fd, number().getInt(file.getFD()));
        }
        return PATHS.get(fd);
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws ReflectiveOperationException, IOException {
        path(fd);
        FileChannel channel = new FileInputStream(fd).getChannel();
        long base = whence == OsConstants.SEEK_SET ? 0 : whence == OsConstants.SEEK_CUR ? channel.position() : channel.size();
        channel.position(base + offset);
        return base + offset;
    }

    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) throws ReflectiveOperationException, IOException {
        return new RandomAccessFile(path(fd).toFile(), "rw").getFD();
    }

    @Implementation
    protected static long sysconf(int name) throws ReflectiveOperationException {
        Method sysconf = ShadowOs.class.getDeclaredMethod("sysconf", int.class);
        sysconf.setAccessible(true);
        return (long) sysconf.invoke(null, name);
    }
}
