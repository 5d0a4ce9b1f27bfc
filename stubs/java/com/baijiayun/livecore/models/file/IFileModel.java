// Stand-in for the maker's live SDK model, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.models.file;

/** A file that can be turned into room courseware. */
public interface IFileModel {
}
