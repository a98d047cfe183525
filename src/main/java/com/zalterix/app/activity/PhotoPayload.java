/*
 * Wraps image bytes for upload as a JSON object holding a Base64 string, the raw byte count and a
 * fixed "png" type.
 */
package com.zalterix.app.activity;

import java.io.ByteArrayOutputStream;

import com.zalterix.app.crypto.Base64Codec;

import org.json.JSONObject;

public class PhotoPayload
{

	final ReportQuestionActivity activity;
	String fileType;
	int fileSize;
	String fileContent;

	public PhotoPayload(ReportQuestionActivity repquestionactivity, ByteArrayOutputStream bytearrayoutputstream)
	{
		super();
		activity = repquestionactivity;
		fileType = "png";
		fileSize = 0;
		fileContent = "";
		// A null stream leaves the size at 0 and the content empty, so the payload still
		// serializes.
		if(bytearrayoutputstream != null)
		{
			byte bytes[] = bytearrayoutputstream.toByteArray();
			// The size is the raw byte count, not the length of the encoded text.
			fileSize = bytes.length;
			fileContent = Base64Codec.encode(bytes);
		}
	}

	public Object toJson()
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("fizeBytes", fileContent);
			jsonobject.put("fileType", fileType);
			jsonobject.put("fileSize", fileSize);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return jsonobject;
	}
}
