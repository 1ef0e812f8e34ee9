/*
 * Adds the app module's mapper at construction, so the merged mapper consults it for every binding
 * lookup.
 */
package androidx.databinding;

/** The app-level mapper that DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wellenia.mask.DataBinderMapperImpl());
  }
}
