// Stand-in for the host's base of native ads.
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

public abstract class MediationNativeAd {
    public boolean serverBidding;
    public double cpm;

    public MediationNativeAd(MediationAdLoaderBaseFunction adLoader, Function function) {}

    public boolean isServerBidding() { return serverBidding; }
    public double getCpm() { return cpm; }
    public abstract Object applyFunction(int functionId, SparseArray<Object> params, Class<?> returnType);
    public abstract Object call(int functionId, ValueSet valueSet, Class<?> returnType);
    public abstract ValueSet values();
}
