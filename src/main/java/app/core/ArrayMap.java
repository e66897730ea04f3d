/*
 * A hash map that keeps its entries in two parallel arrays, with key hashes sorted ascending and
 * keys and values interleaved, instead of using bucket objects. Lookups binary-search the hash
 * array and then scan the run of equal hashes for the matching key. Inserts and removals shift
 * array tails with System.arraycopy. Arrays of capacity 4 and 8 are recycled through two static
 * pools that allocArrays, freeArrays and every resizing method share under a lock on the class.
 * Several methods compare size before and after a step and throw ConcurrentModificationException
 * if it changed in between.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class ArrayMap {
   /**
    * Head of a linked stack of free 16-slot key/value arrays for capacity 8: slot 0 of each pooled
    * array points to the next pooled array, and slot 1 holds its matching hash array.
    */
   public static Object[] largeArrayPool;
   /**
    * Number of arrays in the large pool; freeArrays stops adding once it reaches 10.
    */
   public static int largePoolSize;
   /**
    * Same linked stack as the large pool, but for 8-slot arrays of capacity 4.
    */
   public static Object[] smallArrayPool;
   public static int smallPoolSize;
   /**
    * One hash per entry, kept sorted ascending so binary search works; a null key is stored with
    * hash 0.
    */
   public int[] hashes;
   /**
    * Entry i keeps its key at slot 2i and its value at slot 2i+1, so this array is twice the
    * length of hashes.
    */
   public Object[] keyValues;
   public int size;

   /**
    * Starts on the shared empty arrays, so nothing is allocated until the first put.
    */
   public ArrayMap() {
      this.hashes = ContainerHelpers.EMPTY_INTS;
      this.keyValues = ContainerHelpers.EMPTY_OBJECTS;
      this.size = 0;
   }

   /**
    * Returns arrays of capacity 8 or 4 to their pool by pushing oldArray on top of the stack, with
    * the hash array parked in slot 1; arrays of any other length, or arrays that would push a pool
    * past 10, are just dropped.
    */
   public static void freeArrays(int[] oldHashes, Object[] oldArray, int oldSize) {
      if (oldHashes.length == 8) {
         synchronized (ArrayMap.class) {
            if (largePoolSize < 10) {
               oldArray[0] = largeArrayPool;
               oldArray[1] = oldHashes;

               // Clears the old entries from the last used slot down to slot 2, keeping slots 0
               // and 1 for the links; with oldSize 3 it clears slots 5, 4, 3 and 2.
               for (int index = (oldSize << 1) - 1; index >= 2; --index) {
                  oldArray[index] = null;
               }

               largeArrayPool = oldArray;
               ++largePoolSize;
            }
         }
      } else if (oldHashes.length == 4) {
         synchronized (ArrayMap.class) {
            if (smallPoolSize < 10) {
               oldArray[0] = smallArrayPool;
               oldArray[1] = oldHashes;

               for (int index = (oldSize << 1) - 1; index >= 2; --index) {
                  oldArray[index] = null;
               }

               smallArrayPool = oldArray;
               ++smallPoolSize;
            }
         }
      }
   }

   /**
    * Pops a pooled pair when capacity is exactly 8 or 4 and that pool is non-empty, then unlinks
    * it by clearing slots 0 and 1; in every other case it allocates fresh arrays.
    */
   public final void allocArrays(int capacity) {
      if (capacity == 8) {
         synchronized (ArrayMap.class) {
            Object[] pooled = largeArrayPool;
            if (pooled != null) {
               this.keyValues = pooled;
               // The popped array's slot 0 becomes the new pool head.
               largeArrayPool = (Object[])pooled[0];
               this.hashes = (int[])pooled[1];
               pooled[1] = null;
               pooled[0] = null;
               --largePoolSize;
               return;
            }
         }
      } else if (capacity == 4) {
         synchronized (ArrayMap.class) {
            Object[] pooled = smallArrayPool;
            if (pooled != null) {
               this.keyValues = pooled;
               smallArrayPool = (Object[])pooled[0];
               this.hashes = (int[])pooled[1];
               pooled[1] = null;
               pooled[0] = null;
               --smallPoolSize;
               return;
            }
         }
      }

      this.hashes = new int[capacity];
      this.keyValues = new Object[capacity << 1];
   }

   /**
    * Only grows: when the hash array is already at least minimumCapacity nothing is reallocated;
    * the old entries are copied over and the old arrays go back to the pool.
    */
   public final void ensureCapacity(int minimumCapacity) {
      int oldSize = this.size;
      int[] oldHashes = this.hashes;
      if (oldHashes.length < minimumCapacity) {
         Object[] oldArray = this.keyValues;
         this.allocArrays(minimumCapacity);
         if (this.size > 0) {
            System.arraycopy(oldHashes, 0, this.hashes, 0, oldSize);
            System.arraycopy(oldArray, 0, this.keyValues, 0, oldSize << 1);
         }

         freeArrays(oldHashes, oldArray, oldSize);
      }

      // Raised if size changed while the arrays were being swapped.
      if (this.size != oldSize) {
         throw new ConcurrentModificationException();
      }
   }

   /**
    * Swaps in the shared empty arrays before handing the old ones to the pool, so the map never
    * points at a pooled array.
    */
   public final void clear() {
      int oldSize = this.size;
      if (oldSize > 0) {
         int[] oldHashes = this.hashes;
         Object[] oldArray = this.keyValues;
         this.hashes = ContainerHelpers.EMPTY_INTS;
         this.keyValues = ContainerHelpers.EMPTY_OBJECTS;
         this.size = 0;
         freeArrays(oldHashes, oldArray, oldSize);
      }

      if (this.size > 0) {
         throw new ConcurrentModificationException();
      }
   }

   public final boolean containsKey(Object key) {
      return this.indexOfKey(key) >= 0;
   }

   public final boolean containsValue(Object value) {
      return this.indexOfValue(value) >= 0;
   }

   /**
    * Returns the entry index of key, or a negative value that put turns into an insertion point
    * with ~; hash must equal key.hashCode().
    */
   public final int indexOfHashedKey(int hash, Object key) {
      int currentSize = this.size;
      if (currentSize == 0) {
         return -1;
      }

      int[] currentHashes = this.hashes;
      int index;
      try {
         index = ContainerHelpers.binarySearch(currentSize, hash, currentHashes);
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new ConcurrentModificationException();
      }

      // A negative binary-search result means no entry has this hash, and it is passed straight
      // on.
      if (index < 0) {
         return index;
      }

      if (key.equals(this.keyValues[index << 1])) {
         return index;
      }

      // Search forward and backward among entries with the same hash.
      int end;
      for (end = index + 1; end < currentSize && this.hashes[end] == hash; ++end) {
         if (key.equals(this.keyValues[end << 1])) {
            return end;
         }
      }

      for (int start = index - 1; start >= 0 && this.hashes[start] == hash; --start) {
         if (key.equals(this.keyValues[start << 1])) {
            return start;
         }
      }

      // Not found: points just past the run of equal hashes; with hashes [3, 5, 5, 9] and no
      // matching key for 5, end stops at 3 and the result is ~3 = -4, so put inserts at 3.
      return ~end;
   }

   public final int indexOfKey(Object key) {
      // A null key cannot call hashCode, so it goes through indexOfNull, which searches hash 0.
      return key == null ? this.indexOfNull() : this.indexOfHashedKey(key.hashCode(), key);
   }

   /**
    * Equal to another ArrayMap or any java.util.Map with the same size and the same value for
    * every key; a null or wrong-type key that makes the other map throw counts as unequal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof ArrayMap) {
         ArrayMap otherMap = (ArrayMap)other;
         if (this.size != otherMap.size) {
            return false;
         }

         try {
            for (int index = 0; index < this.size; ++index) {
               Object key = this.keyAt(index);
               Object value = this.valueAt(index);
               Object otherValue = otherMap.getOrDefault(key, null);
               // A null value needs containsKey too, because get also returns null when the key is
               // absent.
               if (value == null) {
                  if (otherValue != null || !otherMap.containsKey(key)) {
                     return false;
                  }
               } else if (!value.equals(otherValue)) {
                  return false;
               }
            }

            return true;
         } catch (NullPointerException | ClassCastException e) {
            return false;
         }
      }

      if (other instanceof Map) {
         Map otherMap = (Map)other;
         if (this.size != otherMap.size()) {
            return false;
         }

         try {
            for (int index = 0; index < this.size; ++index) {
               Object key = this.keyAt(index);
               Object value = this.valueAt(index);
               Object otherValue = otherMap.get(key);
               if (value == null) {
                  if (otherValue != null || !otherMap.containsKey(key)) {
                     return false;
                  }
               } else if (!value.equals(otherValue)) {
                  return false;
               }
            }

            return true;
         } catch (NullPointerException | ClassCastException e) {
            return false;
         }
      }

      return false;
   }

   /**
    * Keys whose hashCode is 0 share hash 0 with the null key, so each candidate in the run is
    * checked for an actual null key.
    */
   public final int indexOfNull() {
      int currentSize = this.size;
      if (currentSize == 0) {
         return -1;
      }

      int[] currentHashes = this.hashes;
      int index;
      try {
         index = ContainerHelpers.binarySearch(currentSize, 0, currentHashes);
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new ConcurrentModificationException();
      }

      if (index < 0) {
         return index;
      }

      if (this.keyValues[index << 1] == null) {
         return index;
      }

      int end;
      for (end = index + 1; end < currentSize && this.hashes[end] == 0; ++end) {
         if (this.keyValues[end << 1] == null) {
            return end;
         }
      }

      for (int start = index - 1; start >= 0 && this.hashes[start] == 0; --start) {
         if (this.keyValues[start << 1] == null) {
            return start;
         }
      }

      return ~end;
   }

   /**
    * Linear scan over the value slots only; index >> 1 turns slot 2i+1 back into entry index i.
    */
   public final int indexOfValue(Object value) {
      int length = this.size * 2;
      Object[] array = this.keyValues;
      if (value == null) {
         for (int index = 1; index < length; index += 2) {
            if (array[index] == null) {
               return index >> 1;
            }
         }
      } else {
         for (int index = 1; index < length; index += 2) {
            if (value.equals(array[index])) {
               return index >> 1;
            }
         }
      }

      return -1;
   }

   public final Object get(Object key) {
      return this.getOrDefault(key, null);
   }

   /**
    * A stored null value is returned as null, not as defaultValue, because only absence of the key
    * picks the default.
    */
   public final Object getOrDefault(Object key, Object defaultValue) {
      int index = this.indexOfKey(key);
      return index >= 0 ? this.keyValues[(index << 1) + 1] : defaultValue;
   }

   public final Object keyAt(int index) {
      return this.keyValues[index << 1];
   }

   /**
    * Sums key hash XOR value hash over all entries, with null values counting as 0; this is the
    * java.util.Map hash rule, so equal maps hash alike.
    */
   @Override
   public final int hashCode() {
      int[] currentHashes = this.hashes;
      Object[] array = this.keyValues;
      int currentSize = this.size;
      int valueIndex = 1;
      int index = 0;
      int result = 0;

      while (index < currentSize) {
         Object value = array[valueIndex];
         int hash = currentHashes[index];
         result += (value == null ? 0 : value.hashCode()) ^ hash;
         ++index;
         valueIndex += 2;
      }

      return result;
   }

   /**
    * Removes entry index and returns its value; index must be below size.
    */
   public final Object removeAt(int index) {
      Object[] oldArray = this.keyValues;
      int keyIndex = index << 1;
      Object oldValue = oldArray[keyIndex + 1];
      int oldSize = this.size;
      int newSize = 0;
      // Removing the last entry returns the arrays to the pool and falls back to the shared empty
      // arrays.
      if (oldSize <= 1) {
         freeArrays(this.hashes, oldArray, oldSize);
         this.hashes = ContainerHelpers.EMPTY_INTS;
         this.keyValues = ContainerHelpers.EMPTY_OBJECTS;
      } else {
         newSize = oldSize - 1;
         int[] oldHashes = this.hashes;
         // For example, with 24 slots and 7 entries, 7 < 8 so storage shrinks to capacity 8; with
         // 15 entries it would become 15 + 7 = 22.
         if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
            // Shrink the storage when it is mostly empty.
            this.allocArrays(oldSize > 8 ? oldSize + (oldSize >> 1) : 8);
            if (oldSize != this.size) {
               throw new ConcurrentModificationException();
            }

            // Copies the entries before the removed one unchanged into the new arrays.
            if (index > 0) {
               System.arraycopy(oldHashes, 0, this.hashes, 0, index);
               System.arraycopy(oldArray, 0, this.keyValues, 0, keyIndex);
            }

            // Copies the entries after the removed one one position lower, closing the gap.
            if (index < newSize) {
               int nextIndex = index + 1;
               int moved = newSize - index;
               System.arraycopy(oldHashes, nextIndex, this.hashes, index, moved);
               System.arraycopy(oldArray, nextIndex << 1, this.keyValues, keyIndex, moved << 1);
            }
         } else {
            // Without shrinking, the tail is shifted left inside the same arrays.
            if (index < newSize) {
               int nextIndex = index + 1;
               int moved = newSize - index;
               System.arraycopy(oldHashes, nextIndex, oldHashes, index, moved);
               Object[] array = this.keyValues;
               System.arraycopy(array, nextIndex << 1, array, keyIndex, moved << 1);
            }

            Object[] array = this.keyValues;
            int lastKeyIndex = newSize << 1;
            // Clears the now-unused last key and value slots so they stop holding references.
            array[lastKeyIndex] = null;
            array[lastKeyIndex + 1] = null;
         }
      }

      if (oldSize != this.size) {
         throw new ConcurrentModificationException();
      }

      this.size = newSize;
      return oldValue;
   }

   public final boolean isEmpty() {
      return this.size <= 0;
   }

   public final Object valueAt(int index) {
      return this.keyValues[(index << 1) + 1];
   }

   /**
    * Replaces and returns the old value when the key exists; otherwise inserts in hash order and
    * returns null.
    */
   public final Object put(Object key, Object value) {
      int oldSize = this.size;
      int index;
      int hash;
      if (key == null) {
         index = this.indexOfNull();
         hash = 0;
      } else {
         hash = key.hashCode();
         index = this.indexOfHashedKey(hash, key);
      }

      if (index >= 0) {
         int valueIndex = (index << 1) + 1;
         Object[] array = this.keyValues;
         Object oldValue = array[valueIndex];
         array[valueIndex] = value;
         return oldValue;
      }

      // Undoes the ~ encoding of the lookup result to get the sorted insertion position.
      int insertIndex = ~index;
      int[] oldHashes = this.hashes;
      // Grows only when full: size 0 to 3 gets capacity 4, size 4 to 7 gets 8, and from 8 on it
      // grows by half, for example 8 to 12 and 12 to 18.
      if (oldSize >= oldHashes.length) {
         int newCapacity = 8;
         if (oldSize >= 8) {
            newCapacity = (oldSize >> 1) + oldSize;
         } else if (oldSize < 4) {
            newCapacity = 4;
         }

         Object[] oldArray = this.keyValues;
         this.allocArrays(newCapacity);
         if (oldSize != this.size) {
            throw new ConcurrentModificationException();
         }

         int[] newHashes = this.hashes;
         if (newHashes.length > 0) {
            System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
            System.arraycopy(oldArray, 0, this.keyValues, 0, oldArray.length);
         }

         // The old arrays go to the pool only if they had capacity 4 or 8.
         freeArrays(oldHashes, oldArray, oldSize);
      }

      // Moves the hashes and key/value pairs from insertIndex onward one place to the right to
      // make room.
      if (insertIndex < oldSize) {
         int[] currentHashes = this.hashes;
         int nextIndex = insertIndex + 1;
         System.arraycopy(currentHashes, insertIndex, currentHashes, nextIndex, oldSize - insertIndex);
         Object[] array = this.keyValues;
         System.arraycopy(array, insertIndex << 1, array, nextIndex << 1, this.size - insertIndex << 1);
      }

      int currentSize = this.size;
      // The write happens only if size is unchanged and the slot exists; otherwise the map was
      // changed concurrently.
      if (oldSize == currentSize) {
         int[] currentHashes = this.hashes;
         if (insertIndex < currentHashes.length) {
            currentHashes[insertIndex] = hash;
            Object[] array = this.keyValues;
            int keyIndex = insertIndex << 1;
            array[keyIndex] = key;
            array[keyIndex + 1] = value;
            this.size = currentSize + 1;
            return null;
         }
      }

      throw new ConcurrentModificationException();
   }

   /**
    * A key mapped to null counts as absent here and is overwritten.
    */
   public final Object putIfAbsent(Object key, Object value) {
      Object existing = this.getOrDefault(key, null);
      return existing == null ? this.put(key, value) : existing;
   }

   public final Object remove(Object key) {
      int index = this.indexOfKey(key);
      if (index >= 0) {
         return this.removeAt(index);
      }

      return null;
   }

   public final Object replace(Object key, Object value) {
      int index = this.indexOfKey(key);
      if (index >= 0) {
         int valueIndex = (index << 1) + 1;
         Object[] array = this.keyValues;
         Object oldValue = array[valueIndex];
         array[valueIndex] = value;
         return oldValue;
      }

      return null;
   }

   public final int size() {
      return this.size;
   }

   /**
    * Presizes the builder at 28 characters per entry.
    */
   @Override
   public final String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');

         for (int index = 0; index < this.size; ++index) {
            if (index > 0) {
               builder.append(", ");
            }

            Object key = this.keyAt(index);
            // Prints a placeholder when the map contains itself, so appending it does not recurse
            // without end.
            if (key != this) {
               builder.append(key);
            } else {
               builder.append("(this Map)");
            }

            builder.append('=');
            Object value = this.valueAt(index);
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         return builder.append('}').toString();
      }
   }

   /**
    * Removes only when the current value is the same object as value or equals it; null matches
    * only a stored null.
    */
   public final boolean remove(Object key, Object value) {
      int index = this.indexOfKey(key);
      if (index >= 0) {
         Object currentValue = this.valueAt(index);
         if (value == currentValue || value != null && value.equals(currentValue)) {
            this.removeAt(index);
            return true;
         }
      }

      return false;
   }

   /**
    * Writes newValue only when the current value matches oldValue by identity or equals.
    */
   public final boolean replace(Object key, Object oldValue, Object newValue) {
      int index = this.indexOfKey(key);
      if (index >= 0) {
         Object currentValue = this.valueAt(index);
         if (currentValue == oldValue || oldValue != null && oldValue.equals(currentValue)) {
            int valueIndex = (index << 1) + 1;
            Object[] array = this.keyValues;
            array[valueIndex] = newValue;
            return true;
         }
      }

      return false;
   }
}
