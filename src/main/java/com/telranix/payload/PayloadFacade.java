/*
 * Exposes the package-private decoding through public static methods: decompress and parseVersion
 * forward to PayloadDecoder, and decode passes data and version to Decompressor.
 */
package com.telranix.payload;

public class PayloadFacade
{
	public static String decode(String data, int version) throws PayloadException
	{
		return Decompressor.decode(data, version);
	}
	
	public static String decompress(String data) throws PayloadException
	{
		return PayloadDecoder.decompress(data);
	}

	public static int parseVersion(String data) throws PayloadException
	{
		return PayloadDecoder.parseVersion(data);
	}
}
