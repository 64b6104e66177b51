/*
 * Turns a compact payload back into text. decompress returns input that begins with the plain
 * prefix unchanged. Otherwise parseVersion reads the version from the first two characters, and
 * every later character is mapped through charToValue to six bits. Those bits walk the version's
 * Huffman tree from HuffmanTables: a leaf value from 1 to 31 emits that replacement string, any
 * other leaf emits its own character, and a value of 0 ends decoding. The last three characters
 * then give a checksum that is compared with Checksum.compute over the decoded text.
 */
package com.telranix.payload;

/*
	Decompresses the Huffman-coded URI64 payload format and verifies its checksum.
*/
class PayloadDecoder
{
	/**
	 * Payloads starting with this are taken as already plain and are returned untouched.
	 */
	private static final String versionPrefix = "TF1";
	/**
	 * 'z', the highest character in the alphabet, so the lookup table has 123 slots and any larger
	 * char is rejected before indexing.
	 */
	private static final int MAX_CHAR = 122;
	private static final int NO_MAPPING = -1;
	private static final int[] charToValue = new int[MAX_CHAR + 1];

	static 
	{
		// create a reverse mapping for the URI64 string
		for (int i = 0; i < charToValue.length; i++)
			charToValue[i] = NO_MAPPING;
		// The 64 symbols run '.', digits, uppercase, '_', lowercase, valued 0 to 63 so that each
		// one is a single six-bit group; 'A' is 11, bits 001011.
		charToValue['.'] = 0;
		charToValue['0'] = 1;
		charToValue['1'] = 2;
		charToValue['2'] = 3;
		charToValue['3'] = 4;
		charToValue['4'] = 5;
		charToValue['5'] = 6;
		charToValue['6'] = 7;
		charToValue['7'] = 8;
		charToValue['8'] = 9;
		charToValue['9'] = 10;
		charToValue['A'] = 11;
		charToValue['B'] = 12;
		charToValue['C'] = 13;
		charToValue['D'] = 14;
		charToValue['E'] = 15;
		charToValue['F'] = 16;
		charToValue['G'] = 17;
		charToValue['H'] = 18;
		charToValue['I'] = 19;
		charToValue['J'] = 20;
		charToValue['K'] = 21;
		charToValue['L'] = 22;
		charToValue['M'] = 23;
		charToValue['N'] = 24;
		charToValue['O'] = 25;
		charToValue['P'] = 26;
		charToValue['Q'] = 27;
		charToValue['R'] = 28;
		charToValue['S'] = 29;
		charToValue['T'] = 30;
		charToValue['U'] = 31;
		charToValue['V'] = 32;
		charToValue['W'] = 33;
		charToValue['X'] = 34;
		charToValue['Y'] = 35;
		charToValue['Z'] = 36;
		charToValue['_'] = 37;
		charToValue['a'] = 38;
		charToValue['b'] = 39;
		charToValue['c'] = 40;
		charToValue['d'] = 41;
		charToValue['e'] = 42;
		charToValue['f'] = 43;
		charToValue['g'] = 44;
		charToValue['h'] = 45;
		charToValue['i'] = 46;
		charToValue['j'] = 47;
		charToValue['k'] = 48;
		charToValue['l'] = 49;
		charToValue['m'] = 50;
		charToValue['n'] = 51;
		charToValue['o'] = 52;
		charToValue['p'] = 53;
		charToValue['q'] = 54;
		charToValue['r'] = 55;
		charToValue['s'] = 56;
		charToValue['t'] = 57;
		charToValue['u'] = 58;
		charToValue['v'] = 59;
		charToValue['w'] = 60;
		charToValue['x'] = 61;
		charToValue['y'] = 62;
		charToValue['z'] = 63;
	}
	
	static String decompress(String payload) throws PayloadException
	{	
		// Loaded before the prefix check, so a table load failure also fails plain payloads.
		HuffmanTables tables = HuffmanTables.getInstance();
		
		if (payload.startsWith(versionPrefix) == true)
		{
			return payload;
		}
		
		if (payload.length() < 4)
		{
			throw new PayloadException("Compressed payload is too short: " + payload);
		}
		
		int version = parseVersion(payload);
		String[] replacements = tables.getReplacements(version);
		HuffmanNode root = tables.getHuffmanTree(version);
		// Either is null only when no JSON key matches the parsed version.
		if (replacements == null || root == null)
			throw new PayloadException("Unknown payload version: " + version);

		StringBuilder buffer = new StringBuilder();
		HuffmanNode node = root;
		// Starts at 2 to skip the version header; the checksum characters fall in the same range,
		// and any bits after the end code are ignored.
		for (int pos = 2; pos < payload.length();  pos++)
		{
			char ch = payload.charAt(pos);
			if (ch > MAX_CHAR)
			{
				throw new PayloadException("Invalid character (out of range) "
						+ "'" + ch + "'" + "in payload: " + payload);
			}
			int value = charToValue[ch];
			if (value == NO_MAPPING)
			{
				throw new PayloadException("Invalid character (no mapping) "
						+ "'" + ch + "'" + "in payload: " + payload);
			}
			
			// Six bits per character, highest first: 'A' = 11 feeds 0, 0, 1, 0, 1, 1.
			for (int i = 5; i >= 0; i--)
			{
				// emit a completed replacement or literal before reading the next bit
				if (node.value > 0 && node.value < 32)
				{
					// Leaf value 1 selects replacements[0] and 31 selects replacements[30];
					// resetting to the root lets this same step go on to read its bit.
					buffer.append(replacements[node.value - 1]);
					node = root;
				}
				// Character.MAX_VALUE is treated as no character, so branch nodes, including the
				// root after a reset, emit nothing here.
				if (node.value != Character.MAX_VALUE)
				{
					buffer.append(node.value);
					node = root;
				}
				
				int bit = (value >> i) & 1;
				if (bit == 0)
					node = node.zero;
				else
					node = node.one;
				
				// Value 0 is the end code, checked right after the step so that it is never
				// emitted as text.
				if (node.value == 0)
				{
					// finished; the last three characters hold the checksum
					for (int k = payload.length() - 3; k < payload.length(); k++)
						if (payload.charAt(k) > MAX_CHAR)
							throw new PayloadException("Invalid character (out of range) "
									+ "'" + payload.charAt(k) + "'" + "in payload: " + payload);
					// Three six-bit values make an 18-bit number: "0A." gives 1<<12 | 11<<6 | 0 =
					// 4096 + 704 = 4800.
					int c = ((charToValue[payload.charAt(payload.length() - 3)] << 12)
						| (charToValue[payload.charAt(payload.length() - 2)] << 6)
						| charToValue[payload.charAt(payload.length() - 1)]);

					// validate the checksum value before returning
					int checksum = Checksum.compute(buffer.toString()); 
					if (checksum != c)
						throw new PayloadException("Malformed payload. " +
								"Checksums do not match. [" + checksum + "] != [" + c  + "]");
					return buffer.toString();
				}
			}
		}
		// Reached when every character has been consumed without meeting the end code.
		throw new PayloadException("Truncated payload: " + payload);
	}

	/**
	 * Only the low three bits of each header value count, so the version lies from 0 to 63: ".0"
	 * gives (0<<3) | 1 = 1, the version present in the embedded table.
	 */
	public static int parseVersion(String payload) throws PayloadException
	{
		if (payload.length() < 2){
			throw new PayloadException("Compressed payload is too short: " + payload);
		}

		char ch0 = payload.charAt(0);
		char ch1 = payload.charAt(1);
		if (ch0 > MAX_CHAR || ch1 > MAX_CHAR){
			throw new PayloadException("Payload header is invalid - beyond URI64: " + payload);
		}

		int v0 = charToValue[ch0];
		int v1 = charToValue[ch1];
		if (v0 == NO_MAPPING || v1 == NO_MAPPING){
			throw new PayloadException("Payload header is invalid - non URI64: " + payload);
		}

		return ((v0 & 7) << 3) | (v1 & 7);
	}
}
