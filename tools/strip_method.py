#!/usr/bin/env python3
"""Removes one method from a compiled class file, in place.

Used at build time on a compile-only copy of android-all's android.content.Context: its hidden
`public void destroy()` clashes with the app's own `protected void destroy()` hook in BaseActivity,
which the public SDK never exposed. Usage: strip_method.py CLASS_FILE NAME DESCRIPTOR
"""
import struct
import sys

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def members(data, pos):
    """Returns the (start, end, name index, descriptor index) of each field or method from pos, and the end."""
    count, = struct.unpack_from('>H', data, pos)
    pos += 2
    found = []
    for _ in range(count):
        start = pos
        _, name, desc, attrs = struct.unpack_from('>HHHH', data, pos)
        pos += 8
        for _ in range(attrs):
            length, = struct.unpack_from('>I', data, pos + 2)
            pos += 6 + length
        found.append((start, pos, name, desc))
    return found, pos


def main(path, name, descriptor):
    data = open(path, 'rb').read()
    count, = struct.unpack_from('>H', data, 8)
    utf8, pos, index = {}, 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length, = struct.unpack_from('>H', data, pos + 1)
            utf8[index] = data[pos + 3:pos + 3 + length].decode('utf-8', 'replace')
            pos += 3 + length
        else:
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    interfaces, = struct.unpack_from('>H', data, pos + 6)
    _, pos = members(data, pos + 8 + 2 * interfaces)
    methods_at = pos
    methods, _ = members(data, pos)
    kept = [m for m in methods if (utf8[m[2]], utf8[m[3]]) != (name, descriptor)]
    if len(kept) == len(methods):
        sys.exit('%s%s not found in %s' % (name, descriptor, path))
    body = b''.join(data[start:end] for start, end, _, _ in kept)
    end = methods[-1][1]
    out = data[:methods_at] + struct.pack('>H', len(kept)) + body + data[end:]
    open(path, 'wb').write(out)


if __name__ == '__main__':
    main(*sys.argv[1:4])
