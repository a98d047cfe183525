/*
 * Wraps image bytes for upload: the constructor encodes the stream's bytes with Base64Codec into
 * fizeBytes, records their count, and fixes the type at "png". toJsonObject then packs the three
 * fields into a JSONObject.
 */
package com.zalterix.app.activity;

import java.io.ByteArrayOutputStream;

import com.zalterix.app.crypto.Base64Codec;

import org.json.JSONObject;

    public class ImageUploadPayload {

        final CreatePostActivity activity;

        public ImageUploadPayload( CreatePostActivity activity, ByteArrayOutputStream bao ) {
            this.activity = activity;
            this.fizeType = "png";
            this.fizeBytes = "";
            this.fizeSize = 0;
            // A null stream keeps the defaults: an empty fizeBytes and a size of 0.
            if(bao != null ){
                byte[] bytes = bao.toByteArray();
                // fizeSize is the raw byte count before encoding; for example, a 2,048-byte stream
                // gives 2048 whatever the encoded string's length.
                this.fizeSize = bytes.length;
                this.fizeBytes = Base64Codec.encode( bytes );
            }
        }

        String fizeBytes;
        String fizeType;
        int fizeSize;

        public Object toJsonObject() {
            JSONObject json = new JSONObject();
            try {
                json.put( "fizeBytes", fizeBytes );
                json.put( "fileType", fizeType );
                json.put( "fileSize", fizeSize );
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

    }
