/*
 * Extends clojure.lang.ASeq so that each listed method can be replaced at run time by a function
 * held in fnMap, looked up by the method's name. Each method fetches the function for its own
 * name; if one is present it is called with this followed by the method's arguments and its result
 * is cast to the return type, otherwise the ASeq version runs. first, next and withMeta have no
 * ASeq fallback here and throw UnsupportedOperationException unless mapped. The map is set by
 * __initClojureFnMappings and extended by __updateClojureFnMappings, and both Java serialization
 * hooks refuse to run.
 */
package lazymap.core.proxy$clojure.lang;

public class ASeq$ff19274a extends clojure.lang.ASeq implements clojure.lang.IProxy {
	/**
	 * Maps method-name strings to IFn values; volatile so a map installed by one thread is seen by
	 * calls on others. Overloads share one key, so a single function must accept every arity used
	 * for that name.
	 */
	private volatile clojure.lang.IPersistentMap fnMap;

/**
 * Both hooks throw NotSerializableException through rethrow, so the checked exception needs no
 * throws clause and any attempt to write or read an instance fails.
 */
private void writeObject(java.io.ObjectOutputStream w){throw rethrow(new java.io.NotSerializableException("lazymap.core.proxy$clojure.lang.ASeq$ff19274a"));}
	private void readObject(java.io.ObjectInputStream r){throw rethrow(new java.io.NotSerializableException("lazymap.core.proxy$clojure.lang.ASeq$ff19274a"));}

/**
 * Hands the metadata map to ASeq; fnMap stays null until one of the mapping methods is called.
 */
public  ASeq$ff19274a(clojure.lang.IPersistentMap meta){
		super(meta);

		}
	public  ASeq$ff19274a(){
		super();

		}
	/**
	 * Replaces the whole mapping, dropping any earlier entries.
	 */
	public void __initClojureFnMappings(final clojure.lang.IPersistentMap map) {
		fnMap = map;
	}	public void __updateClojureFnMappings(final clojure.lang.IPersistentMap map) {
		// Conjoining a map onto a persistent map merges its entries, with the new function winning
		// for a name already present; fnMap must already be non-null, since a null fnMap makes
		// this call throw NullPointerException.
		fnMap = (clojure.lang.IPersistentMap)fnMap.cons(map);
	}	public clojure.lang.IPersistentMap __getClojureFnMappings() {
		return fnMap;
	}
	public void add(int arg0,Object arg1){
		// RT.get returns null both for a missing key and for a null fnMap, so an unmapped name or
		// an uninitialised instance falls through to the superclass.
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"add");
		if(f != null)f.invoke(this,arg0,arg1);
		else super.add(arg0,arg1);
	}
	public java.util.stream.Stream parallelStream(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"parallelStream");
		if(f != null)return (java.util.stream.Stream)f.invoke(this);
		else return super.parallelStream();
	}
	public boolean removeIf(java.util.function.Predicate arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"removeIf");
		// A mapped function here must return a Boolean; returning null unboxes to a
		// NullPointerException and any other type fails the cast.
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.removeIf(arg0);
	}
	public int indexOf(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"indexOf");
		// Any Number is accepted and narrowed with intValue, so a Long 7 becomes 7 while a value
		// beyond the int range wraps.
		if(f != null)return ((Number)f.invoke(this,arg0)).intValue();
		else return super.indexOf(arg0);
	}
	public java.util.List subList(int arg0,int arg1){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"subList");
		if(f != null)return (java.util.List)f.invoke(this,arg0,arg1);
		else return super.subList(arg0,arg1);
	}
	public boolean isEmpty(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"isEmpty");
		if(f != null)return ((Boolean)f.invoke(this)).booleanValue();
		else return super.isEmpty();
	}
	public Object remove(int arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"remove");
		// remove(int) and remove(Object) share the key "remove"; the function receives a boxed
		// Integer here and must decide which overload it is serving, since this path returns the
		// removed element rather than a Boolean.
		if(f != null)return f.invoke(this,arg0);
		else return super.remove(arg0);
	}
	public boolean containsAll(java.util.Collection arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"containsAll");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.containsAll(arg0);
	}
	public boolean addAll(int arg0,java.util.Collection arg1){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"addAll");
		// Shares the key "addAll" with the one-argument form, so the mapped function is called
		// with three arguments here and two there.
		if(f != null)return ((Boolean)f.invoke(this,arg0,arg1)).booleanValue();
		else return super.addAll(arg0,arg1);
	}
	public Object set(int arg0,Object arg1){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"set");
		if(f != null)return f.invoke(this,arg0,arg1);
		else return super.set(arg0,arg1);
	}
	public clojure.lang.IPersistentCollection empty(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"empty");
		if(f != null)return (clojure.lang.IPersistentCollection)f.invoke(this);
		else return super.empty();
	}
	public String toString(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"toString");
		if(f != null)return (String)f.invoke(this);
		else return super.toString();
	}
	/**
	 * equiv, equals, hasheq and hashCode are looked up separately, so mapping one of them leaves
	 * the others on ASeq's behaviour and they can disagree.
	 */
	public boolean equiv(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"equiv");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.equiv(arg0);
	}
	public clojure.lang.ISeq cons(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"cons");
		// The result must be an ISeq; a function returning another collection type fails the cast
		// here.
		if(f != null)return (clojure.lang.ISeq)f.invoke(this,arg0);
		else return super.cons(arg0);
	}
	public boolean remove(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"remove");
		// Same "remove" key as remove(int), but this path requires a Boolean result.
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.remove(arg0);
	}
	public boolean addAll(java.util.Collection arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"addAll");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.addAll(arg0);
	}
	public void replaceAll(java.util.function.UnaryOperator arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"replaceAll");
		if(f != null)f.invoke(this,arg0);
		else super.replaceAll(arg0);
	}
	public java.util.ListIterator listIterator(int arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"listIterator");
		// Shares "listIterator" with the no-argument form, which passes only this to the function.
		if(f != null)return (java.util.ListIterator)f.invoke(this,arg0);
		else return super.listIterator(arg0);
	}
	public boolean equals(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"equals");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.equals(arg0);
	}
	public java.util.stream.Stream stream(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"stream");
		if(f != null)return (java.util.stream.Stream)f.invoke(this);
		else return super.stream();
	}
	public void forEach(java.util.function.Consumer arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"forEach");
		if(f != null)f.invoke(this,arg0);
		else super.forEach(arg0);
	}
	public boolean add(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"add");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.add(arg0);
	}
	public Object get(int arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"get");
		if(f != null)return f.invoke(this,arg0);
		else return super.get(arg0);
	}
	public int hasheq(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"hasheq");
		if(f != null)return ((Number)f.invoke(this)).intValue();
		else return super.hasheq();
	}
	public void sort(java.util.Comparator arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"sort");
		if(f != null)f.invoke(this,arg0);
		else super.sort(arg0);
	}
	public boolean contains(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"contains");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.contains(arg0);
	}
	public Object[] toArray(Object[] arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"toArray");
		// Shares "toArray" with the no-argument form; the function receives the caller's array
		// only on this path.
		if(f != null)return (Object[])f.invoke(this,arg0);
		else return super.toArray(arg0);
	}
	public int hashCode(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"hashCode");
		if(f != null)return ((Number)f.invoke(this)).intValue();
		else return super.hashCode();
	}
	public boolean removeAll(java.util.Collection arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"removeAll");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.removeAll(arg0);
	}
	public boolean retainAll(java.util.Collection arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"retainAll");
		if(f != null)return ((Boolean)f.invoke(this,arg0)).booleanValue();
		else return super.retainAll(arg0);
	}
	/**
	 * count and size are separate keys, so overriding one does not change what the other reports.
	 */
	public int count(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"count");
		if(f != null)return ((Number)f.invoke(this)).intValue();
		else return super.count();
	}
	public Object[] toArray(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"toArray");
		if(f != null)return (Object[])f.invoke(this);
		else return super.toArray();
	}
	public void clear(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"clear");
		if(f != null)f.invoke(this);
		else super.clear();
	}
	public int lastIndexOf(Object arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"lastIndexOf");
		if(f != null)return ((Number)f.invoke(this,arg0)).intValue();
		else return super.lastIndexOf(arg0);
	}
	public java.util.Iterator iterator(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"iterator");
		if(f != null)return (java.util.Iterator)f.invoke(this);
		else return super.iterator();
	}
	public java.util.Spliterator spliterator(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"spliterator");
		if(f != null)return (java.util.Spliterator)f.invoke(this);
		else return super.spliterator();
	}
	public Object clone(){
		// The try lets a checked exception from Object.clone or the mapped function leave
		// unchanged through rethrow without a throws clause.
		try {
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"clone");
		if(f != null)return f.invoke(this);
		else return super.clone();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	public int size(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"size");
		if(f != null)return ((Number)f.invoke(this)).intValue();
		else return super.size();
	}
	public clojure.lang.ISeq more(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"more");
		// more is the rest-of-sequence step; an unmapped more runs ASeq's version, which is built
		// on next, so next must be mapped for it to work.
		if(f != null)return (clojure.lang.ISeq)f.invoke(this);
		else return super.more();
	}
	public java.util.ListIterator listIterator(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"listIterator");
		if(f != null)return (java.util.ListIterator)f.invoke(this);
		else return super.listIterator();
	}
	/**
	 * Unlike the methods above there is no superclass call to fall back to, so an instance without
	 * a "next" function cannot be walked.
	 */
	public clojure.lang.ISeq next(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"next");
		if(f != null)return (clojure.lang.ISeq)f.invoke(this);
		else throw new UnsupportedOperationException("next");
	}
	public clojure.lang.Obj withMeta(clojure.lang.IPersistentMap arg0){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"withMeta");
		// Without a "withMeta" function, attaching metadata to the sequence throws.
		if(f != null)return (clojure.lang.Obj)f.invoke(this,arg0);
		else throw new UnsupportedOperationException("withMeta");
	}
	public Object first(){
		final clojure.lang.IFn f = (clojure.lang.IFn)clojure.lang.RT.get(fnMap,"first");
		// Every traversal reads first, so this key must be mapped for the sequence to yield any
		// element.
		if(f != null)return f.invoke(this);
		else throw new UnsupportedOperationException("first");
	}

	// Throws any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
		// return type lets callers write throw rethrow(t) so the compiler treats that branch as
		// ending.
		throw (T) thrown;
	}

}
