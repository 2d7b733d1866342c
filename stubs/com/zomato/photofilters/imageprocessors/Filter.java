// Stand-in for the photo filters library, which no registry here serves: nothing here applies a
// filter; ThumbnailItem only creates one.
package com.zomato.photofilters.imageprocessors;

public class Filter {
}
