// Seeds the local stand-in Parse backend (run.sh seed) over REST with the master key.
// Deletes the seeded classes first; objectIds are fixed so reseeding keeps them; dates follow today.
const fs = require('fs');
const path = require('path');

const URL = 'http://127.0.0.1:1337/parse';
const HEAD = { 'X-Parse-Application-Id': 'talrezo-local', 'X-Parse-Master-Key': 'talrezo-master-local' };

async function api(method, p, body, type = 'application/json') {
  const res = await fetch(URL + p, {
    method, headers: { ...HEAD, 'Content-Type': type },
    body: body === undefined ? undefined : type === 'application/json' ? JSON.stringify(body) : body,
  });
  const json = await res.json();
  if (!res.ok) throw new Error(`${method} ${p}: ${res.status} ${JSON.stringify(json)}`);
  return json;
}
const ptr = (className, objectId) => ({ __type: 'Pointer', className, objectId });
const wrap = (m) => ((m - 1 + 120) % 12) + 1; // month 1-12
const DAYS = ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'];
const MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
  'October', 'November', 'December'];

const today = new Date();
const m = today.getMonth() + 1;

const products = [
  { objectId: 'prodCherry', name: 'Cherries', description: 'Sweet and tart cherries.', subscription: false },
  { objectId: 'prodGrapes', name: 'Grapes', description: 'Table grapes, red and green.', subscription: true },
  { objectId: 'prodMangos', name: 'Mangoes', description: 'Tropical mangoes.', subscription: false },
];
// hi/lo: average high/low (F) in the warmest month; south: warmest in January
const locations = [
  { objectId: 'locFresno1', name: 'Fresno', state: 'CA', country: 'USA', postalcode: '93650', hi: 98, lo: 66 },
  { objectId: 'locYakima1', name: 'Yakima', state: 'WA', country: 'USA', postalcode: '98901', hi: 88, lo: 54 },
  { objectId: 'locRancag1', name: 'Rancagua', state: "O'Higgins", country: 'Chile', postalcode: '2820000',
    hi: 86, lo: 54, south: true },
];
// monthly averages: high 40 F, low 28 F colder in the coldest month
const avg = (loc, month) => {
  const k = (1 + Math.cos(((month - (loc.south ? 1 : 7)) * Math.PI) / 6)) / 2;
  return { hi: Math.round(loc.hi - 40 * (1 - k)), lo: Math.round(loc.lo - 28 * (1 - k)) };
};

// Seasons: "near" holds today, "far" does not; "winter" (Dec-Jan) wraps over the new year.
const near = [wrap(m - 1), 1, wrap(m + 1), 28];
const far = [wrap(m + 4), 1, wrap(m + 6), 28];
const winter = [12, 1, 1, 31];
const none = [0, 0, 0, 0];
const inWinter = m === 12 || m === 1;
const period = (n, [sm, sd, em, ed]) => ({
  [`period${n}StartMonth`]: sm, [`period${n}StartDay`]: sd, [`period${n}EndMonth`]: em, [`period${n}EndDay`]: ed,
});

async function main() {
  const classes = ['Product', 'Location', 'Region', 'LocationWeather', 'LocationWeatherForcast',
    'LocationWeatherPlanner', 'ProductAlert', 'LocationAlert', 'Advertisements', 'Message'];
  for (const c of classes) await api('DELETE', `/purge/${c}`);

  const png = fs.readFileSync(path.join(__dirname, 'placeholder.png'));
  const up = await api('POST', '/files/placeholder.png', png, 'image/png');
  const file = { __type: 'File', name: up.name, url: up.url };

  const rows = {};
  const add = (c, o) => (rows[c] = rows[c] || []).push(o);
  for (const p of products) add('Product', { ...p, image: file, icon: file, Active: true });
  for (const { hi, lo, south, ...l } of locations) {
    add('Location', { ...l, queryString: `${l.country}/${l.state}/${l.name}`, done: true });
  }
  products.forEach((p, i) => {
    const a = locations[i].objectId;
    const b = locations[(i + 1) % locations.length].objectId;
    add('Region', { product: ptr('Product', p.objectId), location: ptr('Location', a),
      ...period('One', near), ...period('Two', inWinter ? winter : none) });
    add('Region', { product: ptr('Product', p.objectId), location: ptr('Location', b),
      ...period('One', far), ...period('Two', inWinter ? none : winter) });
  });

  const icons = ['clear', 'partlycloudy', 'rain', 'partlycloudy', 'clear'];
  const pops = ['10', '55', '70', '20', '0'];
  for (const loc of locations) {
    const id = loc.objectId;
    const a = avg(loc, m);
    add('LocationWeather', { locationId: id, displayLocationFull: `${loc.name}, ${loc.state}`, weather: 'Clear',
      icon: 'clear', precipTodayIn: '0.00', windMph: 6, windDir: 'NW', tempF: a.hi - 4,
      sunriseHour: '6', sunriseMinute: '12', sunsetHour: '19', sunsetMinute: '48' });
    for (let month = 1; month <= 12; month++) {
      const v = avg(loc, month);
      add('LocationWeatherPlanner', { locationId: id, month, averageHigh: String(v.hi), averageLow: String(v.lo) });
    }
    // yesterday .. today+3; day +1 is hot, day +2 is cold, day +1 is also windy
    for (let off = -1; off <= 3; off++) {
      const d = new Date(today.getFullYear(), today.getMonth(), today.getDate() + off);
      const v = avg(loc, d.getMonth() + 1);
      const hi = v.hi + (off === 1 ? 12 : off === 2 ? -9 : 1);
      const lo = v.lo + (off === 1 ? 6 : off === 2 ? -10 : -1);
      const i = off + 1;
      add('LocationWeatherForcast', { locationId: id, month: d.getMonth() + 1, day: d.getDate(), period: i,
        weekday: DAYS[d.getDay()], conditions: { clear: 'Clear', partlycloudy: 'Partly Cloudy', rain: 'Rain' }[icons[i]],
        icon: icons[i], lowFahrenheit: String(lo), highFahrenheit: String(hi), pop: pops[i],
        qpfAlldayIn: icons[i] === 'rain' ? 0.35 : 0, avgHumidity: 40 + 8 * i, snow: 0,
        windMph: off === 1 ? 28 : 8 + i, windDir: ['N', 'NW', 'W', 'SW', 'S'][i] });
    }
  }

  const [fresno, yakima, rancagua] = locations;
  const alert = (p, l, o) => add('ProductAlert', { product: ptr('Product', p.objectId),
    location: ptr('Location', l.objectId), status: 'Active', infoText: '', productSort: p.name,
    locationSort: l.name, ...o });
  alert(products[0], fresno, { type: 'HTWARN', alertType: 'Temperature', alertDescription: 'High Temperature',
    alertMessage: 'High temperatures expected over the next days.\nIrrigate early in the morning.\nWatch for fruit cracking.' });
  alert(products[0], yakima, { type: 'Alert', alertType: 'Frost', alertDescription: 'Frost Warning',
    alertMessage: 'Night frost possible.\nProtect blossoms and young fruit.' });
  alert(products[1], rancagua, { type: 'Alert', alertType: 'Rain', alertDescription: 'Heavy Rain',
    alertMessage: 'Heavy rain forecast for the harvest window.\nPlan picking around the rain.' });

  const date = (t) => `${t.getHours()}:00 on ${MONTHS[t.getMonth()]} ${t.getDate()}, ${t.getFullYear()}`;
  add('LocationAlert', { location: ptr('Location', fresno.objectId), locationId: fresno.objectId, type: 'WRN',
    description: 'Heat Advisory', message: 'Heat advisory in effect.\nLimit outdoor work in the afternoon.',
    date: date(today), expires: date(new Date(today.getTime() + 2 * 864e5)) });

  const ad = (o) => add('Advertisements', { image: file, Active: true, active: true, ...o });
  ad({ title: 'Share the app', description: 'Tell your friends about the app.', link: 'share:app', type: 'HOME' });
  ad({ title: 'Sign up', description: 'Create an account to get alerts.', link: 'signup', type: 'HOME' });
  ad({ title: 'Cherry prices', description: 'Current cherry market prices.', link: 'https://example.com/cherries',
    type: 'Cherries' });

  for (const [c, list] of Object.entries(rows)) {
    const res = await api('POST', '/batch', { requests: list.map((body) => ({ method: 'POST', path: `/parse/classes/${c}`, body })) });
    const bad = res.filter((r) => r.error);
    if (bad.length) throw new Error(`${c}: ${JSON.stringify(bad[0].error)}`);
  }
  await api('PUT', '/config', { params: { deviationHi: 8, deviationLo: 6, refCode: 'WM4FREE2017',
    thresholdPrec: 40, thresholdWind: 25 } });
  console.log(`seeded ${Object.entries(rows).map(([c, l]) => `${l.length} ${c}`).join(', ')}, config, file ${file.name}`);
}

main().catch((e) => {
  console.error(`seed failed: ${e.message}`);
  process.exit(1);
});
