package example;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.util.Arrays;
import java.util.List;

/**
 * Uses the proxy classes as a Clojure caller does: prints a seq built over the items given after
 * the target and port. Usage: TARGET-URL [PORT [ITEM...]].
 */
public class Example {

    private static final IFn EVAL = Clojure.var("clojure.core", "eval");

    // A seq whose "first" is the head of items and whose "next" is the same kind of seq over the rest.
    private static final IFn SEQ_OF = (IFn) EVAL.invoke(Clojure.read(
            "(fn seq-of [items]"
            + " (init-proxy (lazymap.core.proxy$clojure.lang.ASeq$ff19274a.)"
            + "  {\"first\" (fn [this] (first items))"
            + "   \"next\" (fn [this] (when (next items) (seq-of (next items))))}))"));

    public static ISeq seqOf(List<?> items) {
        return (ISeq) SEQ_OF.invoke(items);
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 2) {
            ISeq seq = seqOf(Arrays.asList(args).subList(2, args.length));
            System.out.println(RT.printString(seq) + " count " + seq.count());
        }
    }
}
