package image.lzw;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW encoder for image data.
 *
 */
class LzwEncoder {

	private int remaining;
	private int position;
	int accum;
	private int imageWidth;
	private int imageHeight;
	private byte[] pixels;

	int accumBufferLen;
	private int colorDepth;
	int nextBits;
	int clearCode;
	int endCode;
	int maxCode;
	int bits;
	int maxBits;
	boolean clearFlag;
	int[] hashCodes;
	int[] hashKeys;
	int maxTableSize;
	int hashSize;
	int freeCode;
	byte[] accumBytes;
	int bitPosition;
	int[] bitMasks;

	/**
	 * Precondition: pixels holds at least width*height bytes, each a colour index 0..255; a depth
	 * below 2 is raised to 2.
	 */
	LzwEncoder(int imagewidth, int imageheight, byte[] pixels, int depth) {
		maxBits = 12;
		maxTableSize = 4096;
		hashCodes = new int[5003];
		hashKeys = new int[5003];
		// hashSize must match both array lengths; the hshift bound in compress relies on it.
		hashSize = 5003;
		freeCode = 0;
		clearFlag = false;
		accum = 0;
		bitPosition = 0;
		bitMasks = new int[] { 0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535 };
		accumBytes = new byte[256];
		imageWidth = imagewidth;
		imageHeight = imageheight;
		this.pixels = pixels;
		colorDepth = Math.max(2, depth);
	}

	private int readPixel() {
		if (remaining == 0) {
			return -1;
		}
		--remaining;
		byte b0 = pixels[position++];
		return b0 & 0xFF;
	}

	final int maskFor(int bits) {
		return (1 << bits) - 1;
	}

	void accumulate(byte c, OutputStream outs) throws IOException {
		accumBytes[accumBufferLen++] = c;
		// Flush at 254 so the packet length byte stays under 256 and the 256-byte buffer never
		// overflows.
		if (accumBufferLen >= 254) {
			flushPackets(outs);
		}
	}

	void flushClear(OutputStream outs) throws IOException {
		clearHashTable(hashSize);
		freeCode = clearCode + 2;
		clearFlag = true;
		output(clearCode, outs);
	}

	void clearHashTable(int hsize) {
		for (int i = 0; i < hsize; ++i) {
			hashKeys[i] = -1;
		}
	}

	void compress(int initBits, OutputStream outs)
			throws IOException {
		int fcode;
		int i;
		int c;
		int ent;
		int disp;
		int hsize_reg;
		int hshift;

		// Set up the globals: initial number of bits
		nextBits = initBits;

		// Set up the necessary values
		clearFlag = false;
		bits = nextBits;
		maxCode = maskFor(bits);

		// Example: depth 8 gives initBits 9, clearCode 256, endCode 257 and a first free code of
		// 258.
		clearCode = 1 << (initBits - 1);
		endCode = clearCode + 1;
		freeCode = clearCode + 2;

		accumBufferLen = 0; // clear packet

		ent = readPixel();

		hshift = 0;
		for (fcode = hashSize; fcode < 65536; fcode *= 2) {
			++hshift;
		}
		// With hashSize 5003 the loop doubles 4 times, so hshift is 4 and (c<<4)^ent stays below
		// 4096, inside the table.
		hshift = 8 - hshift; // set hash code range bound

		hsize_reg = hashSize;
		clearHashTable(hsize_reg); // clear hash table

		output(clearCode, outs);

		outer_loop: while ((c = readPixel()) != -1) {
			// Joins pixel and prefix code; ent is below 4096, so each pair maps to a distinct key.
			fcode = (c << maxBits) + ent;
			i = (c << hshift) ^ ent; // xor hashing

			if (hashKeys[i] == fcode) {
				ent = hashCodes[i];
				continue;
			} else if (hashKeys[i] >= 0) {
				// Non-empty slot
				disp = hsize_reg - i; // secondary hash
				// The probe stride must never be 0, or the loop would spin on an occupied slot.
				if (i == 0) {
					disp = 1;
				}
				do {
					if ((i -= disp) < 0) {
						i += hsize_reg;
					}

					if (hashKeys[i] == fcode) {
						ent = hashCodes[i];
						continue outer_loop;
					}
				} while (hashKeys[i] >= 0);
			}
			output(ent, outs);
			ent = c;
			// At 4096 codes the table is full, so a clear code is emitted and the dictionary
			// restarts instead of growing.
			if (freeCode < maxTableSize) {
				hashCodes[i] = freeCode++; // code -> hashTable
				hashKeys[i] = fcode;
			} else {
				flushClear(outs);
			}
		}
		// Put out the final code.
		output(ent, outs);
		output(endCode, outs);
	}

	void encode(OutputStream os) throws IOException {
		os.write(colorDepth); // write "initial code size" byte

		remaining = imageWidth * imageHeight; // reset navigation variables
		position = 0;

		compress(colorDepth + 1, os); // compress and write the pixel data

		// A zero-length packet ends the data sub-blocks.
		os.write(0); // write block terminator
	}

	void flushPackets(OutputStream outs) throws IOException {
		if (accumBufferLen > 0) {
			outs.write(accumBufferLen);
			outs.write(accumBytes, 0, accumBufferLen);
			accumBufferLen = 0;
		}
	}

	void output(int code, OutputStream outs) throws IOException {
		// Keeps only the pending low bits; codes are packed least-significant bit first.
		accum &= bitMasks[bitPosition];

		if (bitPosition > 0) {
			accum |= (code << bitPosition);
		} else {
			accum = code;
		}

		bitPosition += bits;

		while (bitPosition >= 8) {
			accumulate((byte) (accum & 0xff), outs);
			accum >>= 8;
			bitPosition -= 8;
		}

		// If the next entry is going to be too big for the code size,
		// then increase it, if possible.
		if (freeCode > maxCode || clearFlag) {
			if (clearFlag) {
				// The clear code was already written at the old width; only now does the width
				// drop back.
				bits = nextBits;
				maxCode = maskFor(bits);
				clearFlag = false;
			} else {
				++bits;
				if (bits == maxBits) {
					// At 12 bits maxCode becomes 4096, so the width stops growing until the next
					// clear.
					maxCode = maxTableSize;
				} else {
					maxCode = maskFor(bits);
				}
			}
		}

		if (code == endCode) {
			// At EOF, write the rest of the buffer.
			while (bitPosition > 0) {
				accumulate((byte) (accum & 0xff), outs);
				accum >>= 8;
				bitPosition -= 8;
			}

			flushPackets(outs);
		}
	}

}
