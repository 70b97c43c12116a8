#!/usr/bin/env python3
# Camera stand-in: answers the app's camera protocols on this machine (P2P through the librtsdk stand-in, hotspot UDP on 8070/8080/8090).
"""Camera stand-in.

  python3 stubs/camera/camera.py [--bind 127.0.0.1] [--port 8060] [--ap UID] [--password UID=PWD] [--alarm-every S]

P2P cameras are reached through the librtsdk stand-in (stubs/native) on TCP --port; the message
format is described at the top of stubs/native/rtsdk.c. The camera named by --ap also answers the
hotspot protocols on UDP 8090 (commands), 8080 (MJPEG video) and 8070 (PCM audio).
"""
import argparse
import datetime
import json
import os
import socket
import socketserver
import struct
import sys
import threading
import time
import urllib.request

HERE = os.path.dirname(os.path.abspath(__file__))
W, H, FPS = 320, 240, 10           # the clip's picture (make_clip.sh); MJPEG runs at 5 fps
PCM_CHUNK = 1600                   # 100 ms of 8 kHz 16-bit mono PCM
REC_SECONDS = 60                   # every SD recording is the clip looped for a minute

# CGI reply codes (protocol/CgiCmdType.java)
CODES = {'check_user': 24736, 'get_camera_params': 24579, 'get_record': 24582, 'set_formatsd': 24616,
         'get_sd_record_ex': 25100, 'set_sd_record_ex': 25101, 'get_workmode': 25120, 'set_workmode': 25121,
         'get_alarm_ex': 25098, 'set_alarm_ex': 25099, 'get_sd_cache_snap': 25107, 'get_rt_push': 25122,
         'set_rt_push': 25109, 'reboot_device': 24615, 'factory_reset': 24613, 'set_datetime': 24595,
         'get_network': 24698, 'set_wifi': 24593, 'wifi_scan': 24618, 'camera_control': 24594,
         'set_users': 24590, 'rename': 24832, 'getfilelist': 24742, 'get_new_record_file': 24742,
         'getvideolist': 25116, 'getphotolist': 25117}
PLAYBACK_INFO, PLAYBACK_END = 25115, 25118
AP_CODES = {25108: 'caps', 24601: 'decoder_control', 24615: 'reboot_device', 24585: 'factory_reset',
            25116: 'getvideolist', 24582: 'get_record', 24616: 'set_formatsd', 25100: 'get_sd_record_ex',
            25101: 'set_sd_record_ex', 25098: 'get_alarm_ex', 25099: 'set_alarm_ex', 24627: 'get_sd_cache_snap',
            25107: 'get_sd_cache_snap', 24579: 'get_camera_params', 24584: 'wifi_scan', 25115: 'playback'}


def log(*a):
    print(time.strftime('%H:%M:%S'), *a, flush=True)


def load_clip():
    data = open(os.path.join(HERE, 'clip.h264'), 'rb').read()
    starts, i = [], data.find(b'\x00\x00\x01')
    while i >= 0:
        starts.append(i + 3)
        i = data.find(b'\x00\x00\x01', i + 3)
    frames, au = [], b''
    for n, s in enumerate(starts):
        end = starts[n + 1] - 3 if n + 1 < len(starts) else len(data)
        nal = data[s:end].rstrip(b'\x00')
        au += b'\x00\x00\x00\x01' + nal
        if nal[0] & 0x1f in (1, 5):           # a picture ends the access unit
            frames.append(au)
            au = b''
    mj = open(os.path.join(HERE, 'clip.mjpeg'), 'rb').read()
    cut = [i for i in range(len(mj) - 1) if mj[i] == 0xff and mj[i + 1] == 0xd8]
    jpegs = []
    for n, s in enumerate(cut):
        j = mj[s:cut[n + 1] if n + 1 < len(cut) else len(mj)]
        if j[6:10] == b'JFIF':                # the JxlAp parser reads the picture size where JFIF keeps its density
            j = j[:14] + struct.pack('>HH', W, H) + j[18:]
        jpegs.append(j)
    return frames, open(os.path.join(HERE, 'clip.pcm'), 'rb').read(), jpegs, open(os.path.join(HERE, 'clip.mp4'), 'rb').read()


FRAMES, PCM, JPEGS, MP4 = load_clip()
SNAPSHOT = JPEGS[0]


def cgi_text(d):
    return ''.join('var %s=%s;\r\n' % (k, json.dumps(v, ensure_ascii=False) if isinstance(v, str) else v) for k, v in d.items())


def parse_cgi(cmd):
    """'GET /name.cgi?&a=1&b=2' (also '/name.cgi&a=1' and '/name.cgi ?&a=1') -> name, params"""
    path = cmd[4:].lstrip('/') if cmd.startswith('GET ') else cmd.lstrip('/')
    name, _, rest = path.partition('.cgi')
    params = {}
    for part in rest.replace('?', '&').split('&'):
        k, eq, v = part.strip().partition('=')
        if eq and k not in params:
            params[k] = v
    return name, params


def hex_text(v):
    try:
        return bytes.fromhex(v).decode('utf-8')
    except ValueError:
        return v


class Recording:
    def __init__(self, start, kind):
        self.start, self.kind = start, kind          # kind 100 timer, 200 alarm
        end = start + datetime.timedelta(seconds=REC_SECONDS)
        self.name = '%s-%s_%d_0.mp4' % (start.strftime('%H%M%S'), end.strftime('%H%M%S'), kind)
        self.dir = start.strftime('/%Y/%m/%d/%H/')
        self.url = self.dir + self.name
        loops = REC_SECONDS // 5
        self.size = loops * (sum(len(f) for f in FRAMES) + len(PCM))

    def epoch(self):
        return int(self.start.timestamp())


class Camera:
    def __init__(self, uid, p2p_id, family, password, playback=1):
        self.uid, self.p2p_id, self.family, self.default_password = uid, p2p_id, family, password
        self.playback = playback                       # remotePlayback: 1 by folders, 3 on a timeline
        self.sessions = []
        self.lock = threading.RLock()
        self.sysver, self.hwver = '20240301', 'IPC-RT-V7'
        self.online = True
        self.reset()

    def reset(self):
        today = datetime.datetime.now().replace(hour=0, minute=0, second=0, microsecond=0)
        self.name = 'Camera ' + self.uid[-5:]
        self.users = {'admin': self.default_password}
        self.wifi = {'ssid': 'HomeNet', 'pwd': 'homenet123'}
        self.scan = [('HomeNet', 2, 90), ('Office-5G', 2, 70), ('Café guest', 0, 55)]
        self.workmode = 0
        self.sleeping = False
        self.alarm = {'mdSensitive': 2, 'mdInterval': 60, 'mdSound': 1, 'io_enable': 0, 'ioInterval': 10, 'md_alarmtype': 0}
        self.sd = {'present': 1, 'total': 29600, 'free': 21300, 'sd_rec_mode': 1, 'full_time': 1, 'alarm_time': 30,
                   'timelapse_enable': 0, 'timelapse_time': 1, 'timeplan_enable': 1, 'timeplan_starttime': 0,
                   'timeplan_endtime': 96, 'looprec_enable': 1, 'audiorec_enable': 1, 'resolution_rec': 1}
        self.recordings, self.alarms = [], []
        for back in (2, 1, 0):
            day = today - datetime.timedelta(days=back)
            for hour, minute, kind in ((8, 0, 100), (12, 30, 200), (18, 0, 100)):
                start = day.replace(hour=hour, minute=minute)
                self.recordings.append(Recording(start, kind))
                if kind == 200:
                    self.add_alarm(int(start.timestamp()))
        self.push = {'enable': 0, 'name': '', 'platformtype': 1, 'appid': '', 'apptoken': '', 'serverkey': ''}
        self.lights = {'ircut': 1, 'led': 1, 'wled': 0}
        self.image = {'flip': 0, 'brightness': 128, 'contrast': 128, 'freq': 50, 'res': 0}
        self.pan, self.tilt = 0, 0
        self.batvalue = 85
        self.time = {'tz': -28800, 'ntp_enable': 1, 'ntp_svr': 'time.windows.com'}
        self.talk_bytes = 0

    def add_alarm(self, t):
        s = datetime.datetime.fromtimestamp(t)
        name = s.strftime('/%Y/%m/%d/%H/') + '%s-%s_200_0.jpg' % (s.strftime('%H%M%S'), s.strftime('%H%M%S'))
        self.alarms.append((t, name))
        return {'alarm_type': 1, 'alarm_time': t, 'alarm_info': name}

    def ms_pts(self):
        return self.family == 5                        # RTRTJV2 hands pts on in ms, the others divide µs

    def caps(self, hotspot=False):
        return {'result': 0, 'sysver': self.sysver, 'hwver': self.hwver, 'nameParam': 1, 'showstmswitch': '1',
                'defShowRes': 0, 'wififormat': 1, 'audioformat': 0, 'resolution': 1,
                'mainStreamFmt': 2 if hotspot else 0, 'subStreamFmt': 2 if hotspot else 0,
                'tfstate': 1 if self.sd['present'] else 0, 'batvalue': self.batvalue, 'pushPlatform': 1, 'onlinenum': len(self.sessions),
                'basefunc': {'realTimeVideo': 1, 'voiceSpeak': 1, 'voiceListen': 1, 'remotePlayback': self.playback, 'ptzControl': 1, 'parameter': 1},
                'baseparam': {'networkParam': 1, 'ftpParam': 0, 'emailParam': 0, 'userParam': 1, 'alarmParam': 1, 'timeParam': 1,
                              'tfParam': 1, 'wifiParam': 1, 'recParam': 1},
                'videoAttr': {'colorAttr': 1, 'powerAttr': 0, 'zoomAttr': 0, 'focusAttr': 0, 'streamAttr': 1, 'flipMirror': 1},
                'extfunc': {'reboot': 1, 'factory': 1, 'format': 1, 'alarmpicture': 1, 'alarmvideo': 1, 'timemode': 1, 'unmounttf': 0,
                            'controlled': 1, 'controlwled': 1, 'controlircut': 1, 'updata': 1, 'timeircut': 1,
                            'workmode': self.workmode + 1, 'setwifi': 1, 'alarmSound': 1}}

    def broadcast(self, t, text):
        for s in list(self.sessions):
            s.send(t, text)

    def notify(self, msg, **kv):
        kv['msg'] = msg
        self.broadcast(b'O', json.dumps(kv))

    def drop_sessions(self, delay=0.5):
        def go():
            time.sleep(delay)
            for s in list(self.sessions):
                s.close()
        threading.Thread(target=go, daemon=True).start()

    # ------------------------------------------------------------------ CGI commands
    def cgi(self, sess, name, p):
        """Returns the reply text (None: no reply)."""
        ok = cgi_text({'result': 0})
        user, pwd = p.get('loginuse', p.get('user', '')), p.get('loginpas', p.get('pwd', ''))
        if name == 'check_user':
            if self.users.get(user) != pwd:
                return 'result=-1;\r\n'
            return ok + json.dumps(self.caps(), ensure_ascii=True)
        if name == 'get_camera_params':
            flip = self.image['flip']
            return cgi_text({'result': 0, 'resolution': self.image['res'], 'brightness': self.image['brightness'],
                             'contrast': self.image['contrast'], 'hue': 128, 'saturation': 128, 'flip': flip,
                             'mainFram': FPS, 'subFram': FPS, 'mode': self.image['freq'], 'ircut': self.lights['ircut'],
                             'led': self.lights['led'], 'wled': self.lights['wled'], 'batvalue': self.batvalue,
                             'batcharge': 0, 'wifisignal': 90, 'ssid': self.wifi['ssid'], 'pan': self.pan, 'tilt': self.tilt})
        if name == 'camera_control':
            self.control(int(p.get('param', -1)), int(p.get('value', 0)))
            return ok
        if name == 'decoder_control':
            return self.decoder_control(sess, p)
        if name == 'livestream':
            sid = p.get('streamid')
            if sid in ('20', '10'):
                sess.live = True
                if 'res' in p:
                    self.image['res'] = int(p['res'])
            elif sid == '16':
                sess.live = False
            elif sid == '4':
                return self.start_playback(sess, self.find_rec(p.get('filename', '')))
            elif sid == '17':
                sess.playback = None
            return None
        if name == 'audiostream':
            sess.audio = p.get('streamid') == '1'
            return None
        if name == 'get_record':
            return cgi_text({'result': 0, 'sdtotal': self.sd['total'] if self.sd['present'] else 0,
                             'sdfree': self.sd['free'] if self.sd['present'] else 0, 'record_sd_status': self.sd['present']})
        if name == 'set_formatsd':
            self.recordings, self.alarms = [], []
            self.sd['free'] = self.sd['total']
            log(self.uid, 'SD card formatted')
            return ok
        if name == 'get_sd_record_ex':
            return cgi_text(dict({'result': 0}, **{k: v for k, v in self.sd.items() if k not in ('present', 'total', 'free')}))
        if name == 'set_sd_record_ex':
            if 'fullRecTime' in p:
                self.sd['full_time'] = int(p['fullRecTime'])
            for k in self.sd:
                if k in p and k not in ('present', 'total', 'free'):
                    self.sd[k] = int(p[k])
            self.notify('notify_record_status', recing=1 if self.sd['present'] and self.sd['sd_rec_mode'] else 0)
            return ok
        if name == 'get_workmode':
            return cgi_text({'result': 0, 'workmode': self.workmode})
        if name == 'set_workmode':
            self.workmode = int(p.get('workmode', self.workmode))
            return ok
        if name == 'get_alarm_ex':
            return cgi_text(dict({'result': 0}, **self.alarm))
        if name == 'set_alarm_ex':
            for k, alias in (('mdSensitive', 'md_sensitive'), ('mdInterval', 'md_interval'), ('mdSound', None),
                             ('io_enable', None), ('ioInterval', 'io_interval'), ('md_alarmtype', 'md_alarmType')):
                v = p.get(k, p.get(alias or k))
                if v not in (None, ''):
                    self.alarm[k] = int(v)
            return ok
        if name == 'get_sd_cache_snap':
            d = {'result': 0, 'TotalCount': len(self.alarms)}
            for i, (t, snap) in enumerate(self.alarms):
                d['starttime[%d]' % i] = t
                d['cache_snap_starttime[%d]' % i] = t
                d['cache_snap_name[%d]' % i] = snap
            return cgi_text(d)
        if name == 'get_rt_push':
            return cgi_text({'result': 0, 'androidenable': self.push['enable'], 'ch': 0, 'subkey': 'sub-' + self.uid, 'did': self.uid})
        if name == 'set_rt_push':
            self.push['enable'] = int(p.get('androidEnable', p.get('androidenable', 0)))
            for k in ('name', 'platformtype', 'appid', 'apptoken', 'serverkey'):
                if k in p:
                    self.push[k] = p[k]
            log(self.uid, 'push', 'on' if self.push['enable'] else 'off')
            return ok
        if name in ('reboot_device', 'factory_reset'):
            if name == 'factory_reset':
                self.reset()
            log(self.uid, name)
            self.drop_sessions()
            return ok
        if name == 'set_datetime':
            for k in ('tz', 'ntp_enable'):
                if k in p:
                    self.time[k] = int(p[k])
            self.time['ntp_svr'] = p.get('ntp_svr', self.time['ntp_svr'])
            return ok
        if name == 'get_network':
            return cgi_text({'result': 0, 'dhcpen': 1, 'ip': '127.0.0.1', 'mask': '255.0.0.0', 'gateway': '127.0.0.1',
                             'dns1': '127.0.0.1', 'dns2': '', 'port': 80})
        if name == 'set_wifi':
            self.wifi = {'ssid': hex_text(p.get('ssid', '')), 'pwd': hex_text(p.get('wpa_psk', p.get('key1', '')))}
            log(self.uid, 'Wi-Fi set to', self.wifi['ssid'])
            return ok
        if name == 'wifi_scan':
            d = {'result': 0, 'ap_number': len(self.scan)}
            text = cgi_text(d)
            for i, (ssid, sec, rssi) in enumerate(self.scan):
                text += 'ap_ssid[%d] ="%s";\r\nap_security[%d]=%d;\r\nap_rssi[%d]=%d;\r\n' % (i, ssid.encode().hex(), i, sec, i, rssi)
            return text
        if name in ('set_users', 'rename'):
            new_user = p.get('newuser') or p.get('user3') or user
            new_pwd = p.get('newpas', p.get('pwd3', p.get('-pwd3')))
            if self.users.get(user) != pwd or new_pwd is None:
                return cgi_text({'result': -1})
            if new_user != user and name == 'rename':
                self.users.pop(user, None)
            self.users[new_user] = new_pwd
            log(self.uid, 'user', new_user, 'password changed')
            return ok
        if name == 'getfilelist':                    # JxlRTJ: JSON pages, played back by index
            page, count = max(1, int(p.get('page', 1))), max(1, int(p.get('count', 10)))
            recs = self.listed()
            files = [{'filename': r.start.strftime('%Y%m%d%H%M%S'), 'filesize': r.size} for r in recs[(page - 1) * count:page * count]]
            return json.dumps({'result': 0 if files else -1, 'curPage': page, 'totalPage': (len(recs) + count - 1) // count, 'files': files})
        if name == 'get_new_record_file':            # RTRTJV2: CGI text for one day
            lo, hi = p.get('starttime', ''), p.get('endtime', '99999999999999')
            ft = int(p.get('filetype', 3) or 3)
            recs = [r for r in self.listed() if lo <= r.start.strftime('%Y%m%d%H%M%S') <= hi
                    and (ft & (2 if r.kind == 200 else 1) or ft == 0)]
            page, size = max(1, int(p.get('page', 1))), max(1, int(p.get('pagesize', 10)))
            part = recs[(page - 1) * size:page * size]
            text = cgi_text({'result': 0 if part else -1, 'TotalCount': len(recs), 'RecordCount': len(part)})
            for i, r in enumerate(part):
                text += ('record_name0[%d]="%s";\r\nrecord_size0[%d]=%d;\r\nrecord_totaltime0[%d]=%d;\r\n'
                         'record_starttime0[%d]=%d;\r\nrecord_endtime0[%d]=%d;\r\n') % (
                    i, r.url, i, r.size, i, REC_SECONDS, i, r.epoch(), i, r.epoch() + REC_SECONDS)
            return text
        if name in ('getvideolist', 'getphotolist'):
            return json.dumps(self.listing(p.get('path', '/'), name == 'getphotolist'))
        if name == 'start_download':
            self.start_download(sess, p.get('filename', ''), int(p.get('filetype', 0)))
            return None
        if name == 'stop_download':
            sess.download = None
            return None
        if name == 'upgrade':
            threading.Thread(target=self.upgrade, args=(p.get('path', ''),), daemon=True).start()
            return None
        if name == 'audioplay':
            log(self.uid, 'plays', p.get('filename'))
            return None
        log(self.uid, 'unknown command', name)
        return None

    def control(self, param, value):
        if param == 14:
            self.lights['ircut'] = value
            self.notify('notify_ircut', ircutval=1 if value else 0)
        elif param == 15:
            self.lights['led'] = value
        elif param == 16:
            self.lights['wled'] = value
        elif param == 5:                             # 1/2 flip on/off, 3/4 mirror on/off
            bit = 1 if value in (1, 2) else 2
            self.image['flip'] = self.image['flip'] | bit if value in (1, 3) else self.image['flip'] & ~bit
        elif param == 1:
            self.image['brightness'] = value
        elif param == 2:
            self.image['contrast'] = value
        elif param == 3:
            self.image['freq'] = value

    def decoder_control(self, sess, p):
        c, on = int(p.get('command', -1)), p.get('onestep') == '1'
        if c in (0, 2, 4, 6) and on:                 # up, down, left, right: one step
            if c in (0, 2):
                self.tilt = max(-30, min(30, self.tilt + (5 if c == 0 else -5)))
            else:
                self.pan = max(-170, min(170, self.pan + (-5 if c == 4 else 5)))
            log(self.uid, 'pan/tilt', self.pan, self.tilt)
        elif c in (8, 10):                           # mirror / flip toggle
            self.image['flip'] ^= 2 if c == 8 else 1
        elif c in (12, 13):
            self.image['res'] = c - 12
        elif c in (14, 15, 16):                      # status LED, IR (1 open, 0 close), white light
            v = int(p.get('onestep', 0))
            self.control({14: 15, 15: 14, 16: 16}[c], 2 * v if c == 15 else v)
        elif c == 18:                                # playback by index (JxlRTJ) or by file name
            if not on:
                sess.playback = None
                return None
            rec = self.find_rec(p['filename']) if 'filename' in p else None
            if rec is None and 'index' in p:
                recs = self.listed()
                i = int(p['index']) - 1
                rec = recs[i] if 0 <= i < len(recs) else None
            return self.start_playback(sess, rec)
        elif c == 21:
            sess.talk = on
            if on:
                self.talk_bytes = 0
            else:
                log(self.uid, 'talk ended,', self.talk_bytes, 'bytes of audio received')
        return None

    def listed(self):
        return sorted(self.recordings, key=lambda r: r.start, reverse=True)

    def find_rec(self, url):
        return next((r for r in self.recordings if r.url == url), None) or \
            next((r for r in self.recordings if url.endswith('/' + r.name)), None)

    def listing(self, path, photos):
        names = [n for _, n in self.alarms] if photos else [r.url for r in self.recordings]
        path = path if path.endswith('/') else path + '/'
        dirs, files = set(), []
        for n in names:
            if n.startswith(path):
                rest = n[len(path):]
                if '/' in rest:
                    dirs.add(rest.split('/')[0])
                else:
                    files.append({'N': '%s:%d' % (rest, 0 if photos else REC_SECONDS)})
        entries = [{'n': d} for d in sorted(dirs)] + files
        return {'total': len(entries), 'path': path, 'files': entries}

    def start_playback(self, sess, rec):
        if rec is None:
            log(self.uid, 'playback: no such recording')
            return None
        sess.live = False
        sess.playback = [rec, 0]
        log(self.uid, 'plays back', rec.url)
        sess.reply(PLAYBACK_INFO, cgi_text({'result': 0}))
        return None

    def start_download(self, sess, name, filetype):
        data = SNAPSHOT if name.endswith('.jpg') or filetype == 1 else MP4
        sess.download = name

        def go():
            for off in range(0, len(data), 32768):
                if sess.download != name or sess.closed:
                    return
                chunk = data[off:off + 32768]
                last = off + len(chunk) >= len(data)
                sess.send(b'D', json.dumps({'file_type': filetype, 'file_size': len(data), 'end_flag': 0 if last else 1,
                                            'len': len(chunk)}), chunk)
                time.sleep(0.05)
            log(self.uid, 'sent', name, len(data), 'bytes')
        threading.Thread(target=go, daemon=True).start()

    def upgrade(self, url):
        log(self.uid, 'fetches firmware', url)
        try:
            with urllib.request.urlopen(url, timeout=20) as r:
                size = len(r.read())
        except Exception as e:
            log(self.uid, 'firmware fetch failed:', e)
            return
        version = os.path.splitext(os.path.basename(url.split('?')[0]))[0]
        self.sysver = version or self.sysver
        log(self.uid, 'firmware of', size, 'bytes installed, version', self.sysver, '- rebooting')
        self.drop_sessions(1)


class Session:
    """One P2P login (one TCP connection from the librtsdk stand-in)."""

    def __init__(self, cam, sock):
        self.cam, self.sock = cam, sock
        self.lock = threading.Lock()
        self.live = self.audio = self.talk = False
        self.playback = self.download = None
        self.closed = False

    def send(self, t, text='', body=b''):
        text = text.encode() if isinstance(text, str) else text
        with self.lock:
            try:
                self.sock.sendall(struct.pack('>cII', t, len(text), len(body)) + text + body)
            except OSError:
                self.closed = True

    def reply(self, code, text):
        body = text.encode()
        self.send(b'R', json.dumps({'startcode': 2561, 'cmd': code, 'len': len(body), 'version': 256}), body)

    def close(self):
        self.closed = True
        try:
            self.sock.shutdown(socket.SHUT_RDWR)
        except OSError:
            pass

    def stream(self):
        """Live and playback frames at the clip's pace."""
        cam, n, i = self.cam, 0, 0
        scale = 1000 if cam.ms_pts() else 1000000
        while not self.closed:
            time.sleep(1.0 / FPS)
            if cam.sleeping:
                continue
            if self.live:
                self.frame(b'V', FRAMES[i % len(FRAMES)], i * scale // FPS)
                i += 1
            else:
                i = 0
            if self.audio and not self.playback:
                self.pcm(b'V', n, n * scale // FPS)
                n += 1
            pb = self.playback
            if pb:
                rec, k = pb
                if k >= REC_SECONDS * FPS:
                    self.playback = None
                    self.reply(PLAYBACK_END, cgi_text({'result': 0}))
                    log(cam.uid, 'playback of', rec.url, 'ended')
                    continue
                self.frame(b'P', FRAMES[k % len(FRAMES)], k * scale // FPS)
                self.pcm(b'P', k, k * scale // FPS)
                pb[1] = k + 1

    def frame(self, t, au, pts):
        self.send(t, json.dumps({'codeid': 28, 'len': len(au), 'width': W, 'height': H, 'pts': pts,
                                 'frametype': 1 if au[4] & 0x1f != 1 else 0}), au)

    def pcm(self, t, k, pts):
        off = (k * PCM_CHUNK) % len(PCM)
        chunk = PCM[off:off + PCM_CHUNK]
        self.send(t, json.dumps({'codeid': 0x10000, 'len': len(chunk), 'bitwidth': 16, 'chn': 1, 'samplerate': 8000, 'pts': pts}), chunk)


def recv_msg(f):
    h = f.read(9)
    if len(h) < 9:
        return None
    t, tl, bl = struct.unpack('>cII', h)
    text, body = f.read(tl), f.read(bl)
    if len(text) < tl or len(body) < bl:
        return None
    return t, text.decode('utf-8', 'replace'), body


class P2PHandler(socketserver.BaseRequestHandler):
    def handle(self):
        f = self.request.makefile('rb')
        first = recv_msg(f)
        if not first:
            return
        t, text, _ = first
        if t == b'Q':                               # search: the cameras answering on the LAN / on a V2 hotspot
            for cam in CAMERAS.values():
                if cam.online and (text != 'ap' or cam.family == 5):
                    s = Session(cam, self.request)
                    s.send(b'Q', json.dumps({'P2P_ID': cam.uid, 'IP': '127.0.0.1', 'mac': '02:00:00:00:%02x:01' % cam.family}))
            return
        if t != b'L':
            return
        login = json.loads(text)
        cam = next((c for c in CAMERAS.values() if login.get('id') in (c.p2p_id, c.uid)), None)
        sess = Session(cam, self.request)
        status = 10
        if cam is None:
            status = 5
        elif not cam.online:
            status = 6
        elif cam.users.get(login.get('user')) != login.get('pwd'):
            status = 8
        elif len(cam.sessions) >= 4:
            status = 9
        log(login.get('id'), 'login as', login.get('user'), '->', status)
        if status != 10:
            sess.send(b'S', str(status))
            return
        sess.send(b'M', str(MODE))
        sess.send(b'S', '10')
        with cam.lock:
            cam.sessions.append(sess)
        if cam.sleeping:
            sess.send(b'S', '11')
        sess.send(b'O', json.dumps({'msg': 'notify_voltage', 'batvalue': cam.batvalue}))
        sess.send(b'O', json.dumps({'msg': 'notify_record_status', 'recing': 1 if cam.sd['present'] and cam.sd['sd_rec_mode'] else 0}))
        threading.Thread(target=sess.stream, daemon=True).start()
        try:
            while not sess.closed:
                m = recv_msg(f)
                if m is None:
                    break
                t, text, body = m
                if t == b'C':
                    name, params = parse_cgi(text)
                    with cam.lock:
                        r = cam.cgi(sess, name, params)
                    if r is not None and name in CODES:
                        sess.reply(CODES[name], r)
                elif t == b'A':
                    cam.talk_bytes += len(body)
                elif t == b'K' and text in ('sleep', 'wake'):
                    cam.sleeping = text == 'sleep'
                    log(cam.uid, text)
                    cam.broadcast(b'S', '11' if cam.sleeping else '12')
        finally:
            sess.closed = True
            with cam.lock:
                cam.sessions.remove(sess)
            log(cam.uid, 'logout')


# ---------------------------------------------------------------------- hotspot (UDP) protocols

class Hotspot:
    def __init__(self, cam, bind):
        self.cam, self.bind = cam, bind
        self.video, self.audio = set(), set()
        self.cmd_peer = None
        self.last = {}
        self.playback = None
        self.socks = {}
        for port in (8090, 8080, 8070):
            s = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
            s.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
            s.bind((bind, port))
            self.socks[port] = s
            threading.Thread(target=self.serve, args=(port,), daemon=True).start()
        threading.Thread(target=self.stream, daemon=True).start()

    def serve(self, port):
        s = self.socks[port]
        while True:
            data, peer = s.recvfrom(65536)
            if port == 8080 and data[:2] in (b'Bv', b'Bw'):
                (self.video.add if data[:2] == b'Bv' else self.video.discard)(peer)
            elif port == 8070 and data[:2] in (b'0f', b'0g'):
                (self.audio.add if data[:2] == b'0f' else self.audio.discard)(peer)
            elif port == 8090 and data:
                if self.last.get(peer, (None,))[0] == data:     # the same frame again: same answer
                    reply = self.last[peer][1]
                else:
                    with self.cam.lock:
                        reply = self.command(data, peer)
                    self.last[peer] = (data, reply)
                if reply:
                    s.sendto(reply, peer)

    @staticmethod
    def frame(seq, code, text):
        body = text.encode('ascii', 'replace')
        return b'x' + bytes([seq & 0xff]) + struct.pack('>HH', code, len(body)) + body

    def command(self, d, peer):
        cam = self.cam
        ok = cgi_text({'result': 0})
        if d[0] == 0x55 and len(d) >= 6:                # U: seq at 2, command at 3
            if d[3] == 0x11 and len(d) >= 10:
                cam.time['tz'] = struct.unpack('<i', d[4:8])[0]
                log(cam.uid, 'time zone', cam.time['tz'])
            return self.frame(d[2], d[3], ok)
        if d[0] == 0x66:                                # f: ssid &&& ssid(GBK) ### password, checksum, 0x99
            ssid, _, rest = d[1:-2].partition(b'&&&')
            pwd = rest.partition(b'###')[2].rstrip(b'\x00')
            cam.wifi = {'ssid': ssid.decode('utf-8', 'replace'), 'pwd': pwd.decode('utf-8', 'replace')}
            log(cam.uid, 'Wi-Fi set to', cam.wifi['ssid'])
            return self.frame(self.last_seq(peer), CODES['set_wifi'], ok)
        if d[0] != 0x77 or len(d) < 8:
            return None
        seq, code, ln = d[1], struct.unpack('>H', d[2:4])[0], struct.unpack('>H', d[4:6])[0]
        self.cmd_peer = peer
        _, params = parse_cgi('/x.cgi' + d[8:8 + ln].split(b'\x00')[0].decode('utf-8', 'replace'))
        what = AP_CODES.get(code)
        if what == 'caps':
            return self.frame(seq, code, json.dumps(cam.caps(True)))
        if what == 'wifi_scan':
            wifi = ['%s:%d:%d' % (s.encode().hex(), sec, rssi) for s, sec, rssi in cam.scan]
            return self.frame(seq, code, json.dumps({'num': len(wifi), 'wifi': wifi}))
        if what == 'getvideolist':
            li = cam.listing(params.get('path', '/'), False)
            items = ['n:' + e['n'] if 'n' in e else 'N:' + e['N'] for e in li['files']]
            return self.frame(seq, code, ','.join([str(li['total']), li['path']] + items))
        if what == 'playback':
            if params.get('onestep') == '1':
                rec = cam.find_rec(params.get('filename', ''))
                self.playback = [rec, 0] if rec else None
                log(cam.uid, 'hotspot playback', rec.url if rec else 'of no such recording')
            else:
                self.playback = None
            return self.frame(seq, code, ok)
        if what == 'decoder_control':
            cam.decoder_control(Session(cam, None), params)
            return self.frame(seq, code, ok)
        if what is None:
            return self.frame(seq, code, ok)
        return self.frame(seq, code, cam.cgi(Session(cam, None), what, params) or ok)

    def last_seq(self, peer):
        prev = self.last.get(peer)
        return prev[1][1] if prev and prev[1] else 0

    def stream(self):
        """MJPEG at 5 fps to every video client, PCM to every audio client; playback ends with a notice."""
        vs, k, seq = self.socks[8080], 0, 0
        while True:
            time.sleep(0.1)
            k += 1
            pb = self.playback
            if pb and pb[1] >= REC_SECONDS * 10:
                self.playback = None
                if self.cmd_peer:
                    self.socks[8090].sendto(self.frame(self.last_seq(self.cmd_peer) + 128, PLAYBACK_END, cgi_text({'result': 0})), self.cmd_peer)
                continue
            if pb:
                pb[1] += 1
            for peer in list(self.audio):
                self.socks[8070].sendto(PCM[(k * PCM_CHUNK) % len(PCM):][:PCM_CHUNK], peer)
            if k % 2:
                continue
            jpeg = JPEGS[(k // 2) % len(JPEGS)]
            parts = [jpeg[i:i + 1400] for i in range(0, len(jpeg), 1400)]
            seq = (seq + 1) & 0xff
            for peer in list(self.video):
                for n, part in enumerate(parts, 1):
                    vs.sendto(struct.pack('>BBB5x', seq, 1 if n == len(parts) else 0, n) + part, peer)


def alarms(every):
    """While motion detection is on and someone watches, a motion alarm with a snapshot every `every` s."""
    while True:
        time.sleep(every)
        for cam in CAMERAS.values():
            with cam.lock:
                if cam.sessions and cam.alarm['mdSensitive'] > 0 and not cam.sleeping:
                    info = cam.add_alarm(int(time.time()))
                    log(cam.uid, 'motion alarm', info['alarm_info'])
                    cam.broadcast(b'N', json.dumps(info))


class Server(socketserver.ThreadingTCPServer):
    daemon_threads = True
    allow_reuse_address = True


CAMERAS = {}
MODE = 0

if __name__ == '__main__':
    ap = argparse.ArgumentParser(description='Camera stand-in')
    ap.add_argument('--bind', default='127.0.0.1')
    ap.add_argument('--port', type=int, default=8060, help='TCP port the librtsdk stand-in reaches (RTSDK_PORT)')
    ap.add_argument('--ap', default='RTCA200002ABCDEFG', help='uid of the camera whose hotspot the phone is on')
    ap.add_argument('--password', action='append', default=[], metavar='UID=PWD', help="admin password of a camera")
    ap.add_argument('--alarm-every', type=int, default=60, metavar='S')
    ap.add_argument('--mode', type=int, default=0, help='connection mode reported: 0 P2P, 1 relay, 2 TCP')
    a = ap.parse_args()
    MODE = a.mode
    pw = dict(x.split('=', 1) for x in a.password)
    # uid, P2P id, protocol family (RTUidUtils.getUidPostfixToprotocol off the hotspot), admin password,
    # SD-card playback (1 by folders, 3 on a timeline)
    for uid, pid, fam, dpw, pb in (('JXLA100001ABCDE', 'JXLA100001ABCDE', 2, 'admin', 1),
                                   ('RTCA200002ABCDEFG', 'RTCA200002ABCDE', 3, 'admin', 1),
                                   ('CAMD-300003-ABCDE', 'PPRT-300003-ABCDE', 5, '<V2_DEVICE_PASSWORD>', 1),
                                   ('RTCB400004ABCDEFG', 'RTCB400004ABCDE', 3, 'admin', 3)):
        CAMERAS[uid] = Camera(uid, pid, fam, pw.get(uid, dpw), pb)
    Hotspot(CAMERAS[a.ap], a.bind)
    threading.Thread(target=alarms, args=(a.alarm_every,), daemon=True).start()
    srv = Server((a.bind, a.port), P2PHandler)
    log('camera stand-in on %s: P2P tcp %d, hotspot udp 8070/8080/8090 as %s; cameras %s' % (a.bind, a.port, a.ap, ', '.join(CAMERAS)))
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
