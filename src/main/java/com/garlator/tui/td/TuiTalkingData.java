package com.garlator.tui.td;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class TuiTalkingData {
    static Descriptor internal_static_talkingData_TuiViewStatBufferModel_descriptor;
    static FieldAccessorTable internal_static_talkingData_TuiViewStatBufferModel_fieldAccessorTable;
    static Descriptor internal_static_talkingData_TuiViewStatBufferListModel_descriptor;
    static FieldAccessorTable internal_static_talkingData_TuiViewStatBufferListModel_fieldAccessorTable;
    static FileDescriptor fileDescriptor;

    private TuiTalkingData() {
    }

    private static void init() {
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    // Builds the file descriptor, then binds the message descriptors and their accessor tables.
    static {
        String[] descriptorData = new String[]{"", ""};
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], new InternalDescriptorAssigner() {
            @Override
            public final ExtensionRegistry assignDescriptors(FileDescriptor root) {
                TuiTalkingData.fileDescriptor = root;
                TuiTalkingData.internal_static_talkingData_TuiViewStatBufferModel_descriptor = TuiTalkingData.getFileDescriptor().getMessageTypes().get(0);
                TuiTalkingData.internal_static_talkingData_TuiViewStatBufferModel_fieldAccessorTable = new FieldAccessorTable(TuiTalkingData.internal_static_talkingData_TuiViewStatBufferModel_descriptor, new String[]{"DataType", "SourceModel", "Time", "Network", "Model", "ModelIndex", "BusinessId", "UserId", "SearchKey", "BusinessType", "Callbackkey", "ParentBusinessId", "OriginSearchKey"});
                TuiTalkingData.internal_static_talkingData_TuiViewStatBufferListModel_descriptor = TuiTalkingData.getFileDescriptor().getMessageTypes().get(1);
                TuiTalkingData.internal_static_talkingData_TuiViewStatBufferListModel_fieldAccessorTable = new FieldAccessorTable(TuiTalkingData.internal_static_talkingData_TuiViewStatBufferListModel_descriptor, new String[]{"", "Deviceid", "List"});
                return null;
            }
        });
    }
}
