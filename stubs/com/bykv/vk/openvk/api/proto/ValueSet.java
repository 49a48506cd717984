// Stand-in for the host's ValueSet: the values of one host call, by id.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class ValueSet extends SparseArray<Object> {
}
