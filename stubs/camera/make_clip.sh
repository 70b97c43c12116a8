#!/bin/sh
# Makes the camera stand-in's clip with Debian's ffmpeg: 5 s of a test picture (H.264 for the P2P cameras, MJPEG for the hotspot protocols, both also in an MP4 for downloads) and a 440 Hz tone (8 kHz 16-bit mono PCM).
set -e
cd "$(dirname "$0")"
ffmpeg -v error -y -f lavfi -i testsrc=size=320x240:rate=10:duration=5 -c:v libx264 -pix_fmt yuv420p -profile:v baseline -preset veryfast -g 10 -b:v 100k -f h264 clip.h264
ffmpeg -v error -y -f lavfi -i sine=frequency=440:sample_rate=8000:duration=5 -f s16le -ac 1 clip.pcm
ffmpeg -v error -y -f lavfi -i testsrc=size=320x240:rate=5:duration=5 -c:v mjpeg -q:v 12 -pix_fmt yuvj420p -f mjpeg clip.mjpeg
ffmpeg -v error -y -r 10 -i clip.h264 -f s16le -ar 8000 -ac 1 -i clip.pcm -c:v copy -c:a aac -b:a 24k clip.mp4
