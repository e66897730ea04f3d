/*
 * Bridges AbstractList to subclasses that implement getCount and removeAt, which the final size
 * and remove methods delegate to.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class RemovableList extends AbstractList implements List {


  @Override
  public final Object remove(int index) {
    return this.removeAt(index);
  }

  @Override
  public final int size() {
    return this.getCount();
  }

  public abstract Object removeAt(int index);

  public abstract int getCount();

}
