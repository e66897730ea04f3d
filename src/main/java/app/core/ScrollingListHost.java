package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the library object (Material's MaterialCalendar) whose private RecyclerView
 * SmoothScrollRunnable scrolls.
 */
public class ScrollingListHost {
  public RecyclerView recyclerView;
}
