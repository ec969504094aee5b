/*
 * Tests the proxy over clojure.lang.ASeq that Example.seqOf builds, where only "first" and "next"
 * are mapped functions and every other seq behaviour comes from ASeq itself. The tests check that
 * three items act like a Clojure list, that an update merges new mappings over old ones, that
 * abstract methods with no mapping throw UnsupportedOperationException, and that Java
 * serialization fails.
 */
package lazymap.core.proxy$clojure.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;

import example.Example;

import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ASeqProxyTest {

    private static final IFn CONSTANTLY = Clojure.var("clojure.core", "constantly");

    @Test
    public void threeItemsActAsAClojureList() {
        ASeq$ff19274a seq = (ASeq$ff19274a) Example.seqOf(Arrays.asList("a", "b", "c"));
        assertEquals("(\"a\" \"b\" \"c\")", RT.printString(seq));
        // ASeq counts by calling next until it is nil, and the mapped "next" returns nil after
        // "c", so the walk stops at 3.
        assertEquals(3, seq.count());
        assertEquals("b", seq.get(1));
        assertEquals(2, seq.indexOf("c"));
        assertTrue(seq.contains("a"));
        assertFalse(seq.contains("d"));
        List<Object> seen = new ArrayList<>();
        for (Object item : seq) {
            seen.add(item);
        }
        assertEquals(Arrays.asList("a", "b", "c"), seen);
        // cons returns a new seq that puts "z" in front and leaves seq itself unchanged, as the
        // call to more on the next line shows.
        assertEquals("(\"z\" \"a\" \"b\" \"c\")", RT.printString(seq.cons("z")));
        assertEquals("(\"b\" \"c\")", RT.printString(seq.more()));
        PersistentList same = (PersistentList) PersistentList.create(Arrays.asList("a", "b", "c"));
        // ASeq compares and hashes element by element, so a proxy seq and a PersistentList with
        // the same items are equal and hash the same.
        assertTrue(seq.equals(same));
        assertEquals(same.hashCode(), seq.hashCode());
        assertEquals(same.hasheq(), seq.hasheq());
    }

    @Test
    public void mappedFunctionsWinAndUpdatesMerge() {
        ASeq$ff19274a seq = (ASeq$ff19274a) Example.seqOf(Arrays.asList("a", "b", "c"));
        // "count" is added and "first" is replaced, while "next" keeps its mapping from seqOf.
        seq.__updateClojureFnMappings(PersistentHashMap.create("count", CONSTANTLY.invoke(42), "first", CONSTANTLY.invoke("z")));
        assertEquals(42, seq.count());
        assertEquals("z", seq.first());
        // The mapped "next" builds a fresh seq-of over ("b" "c") with its own mappings, so its
        // first is "b" and not the constant "z".
        assertEquals("b", seq.next().first());
    }

    @Test
    public void unmappedAbstractMethodsThrow() {
        // Built without seqOf, so this seq has no mappings at all.
        ASeq$ff19274a seq = new ASeq$ff19274a();
        assertThrows(UnsupportedOperationException.class, seq::first);
        assertThrows(UnsupportedOperationException.class, seq::next);
        assertThrows(UnsupportedOperationException.class, () -> seq.withMeta(PersistentHashMap.EMPTY));
    }

    @Test
    public void serializationIsRefused() {
        ISeq seq = Example.seqOf(Arrays.asList("a"));
        assertThrows(NotSerializableException.class,
                () -> new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(seq));
    }
}
